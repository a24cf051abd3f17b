/*
 * Lists font names as rows and draws each row in its own typeface. It then passes a tapped row's
 * name to a listener. The caller supplies fontNames and fontProvider. onBindViewHolder reads the
 * name at a position, asks fontProvider for its typeface and wires the tap. The list is held by
 * reference, so changes to it show only after the adapter is notified.
 */
package photoeditor.dpprofile.dpmaker.dpstatus.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import photoeditor.dpprofile.dpmaker.dpstatus.R;

public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.MyHolder> {
  List<String> fontNames;
  FontProvider fontProvider;
  Context context;

  /**
   * May be called before or after rows are bound, because each tap reads this field when it fires.
   * Until it is set, taps do nothing.
   */
  public  void setOnColorPickerClickListener(OnColorPickerClickListener onColorPickerClickListener) {
    this.onColorPickerClickListener = onColorPickerClickListener;
  }

  private OnColorPickerClickListener onColorPickerClickListener;

  public FontListAdapter(Context context, List<String> fontNames, FontProvider fontProvider) {
    this.context = context;
    this.fontProvider = fontProvider;
    this.fontNames = fontNames;
  }

  @Override
  public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View v = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_font, viewGroup, false);
    MyHolder viewHolder = new MyHolder(v);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(final MyHolder myHolder, final int i) {
    // Appending "" turns the entry into a String, so a null entry becomes the text "null" and is
    // looked up under that name.
    final String fontName = fontNames.get(i)+"";
    myHolder.tv_font.setText(fontNames.get(i)+"");
    myHolder.tv_font.setTypeface(fontProvider.getTypeface(fontName));

    myHolder.tv_font.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                if (onColorPickerClickListener != null) {
                  // The name is read again at tap time with the index captured at bind, so the
                  // list must not shift or shrink without a rebind.
                  onColorPickerClickListener.
                          onColorPickerClickListener(fontNames.get(i) + "");
                }
              }
            });

  }

  @Override
  public int getItemCount() {

    return fontNames.size();
  }

  public interface StatusListClick {
    public void onStatusListClick(String link);
  }

  public interface OnColorPickerClickListener {
    void onColorPickerClickListener(String  fontName);
  }

  public static class MyHolder extends RecyclerView.ViewHolder {

    TextView tv_font;

    MyHolder(View itemView) {
      super(itemView);

      tv_font = itemView.findViewById(R.id.tv_font);
    }
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
  }
}
