package photoeditor.dpprofile.dpmaker.dpstatus.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import photoeditor.dpprofile.dpmaker.dpstatus.R;

/**
 * Sticker picker: each entry in fontNames is an int given to Glide, and a tap returns that same
 * int as stickerId.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.MyHolder> {
  List<Integer> fontNames;

  Context context;

  public  void setOnColorPickerClickListener(StickerAdapter.OnColorPickerClickListener onColorPickerClickListener) {
    this.onColorPickerClickListener = onColorPickerClickListener;
  }

  private StickerAdapter.OnColorPickerClickListener onColorPickerClickListener;


  public StickerAdapter(Context context, List<Integer> fontNames) {
    this.context = context;

    this.fontNames = fontNames;
  }

  @Override
  public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View v = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_sticker, viewGroup, false);
    MyHolder viewHolder = new MyHolder(v);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(final MyHolder myHolder, final int i) {

    // The holder field named tv_font is an ImageView here, and the image goes into it.
    Glide.with(context).load(fontNames.get(i)).
            into( myHolder.tv_font);

    myHolder.tv_font.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Taps are ignored while no listener is set.
                if (onColorPickerClickListener != null) {
                  onColorPickerClickListener.
                          onColorPickerClickListener(fontNames.get(i));
                }
              }
            });

  }

  @Override
  public int getItemCount() {
    // Logs on every call, and RecyclerView calls getItemCount often during layout.
    Log.v("ssssi",fontNames.size()+"");
    return fontNames.size();
  }

  public interface StatusListClick {
    public void onStatusListClick(String link);
  }

  public interface OnColorPickerClickListener {
    void onColorPickerClickListener(int  stickerId);
  }

  public static class MyHolder extends RecyclerView.ViewHolder {

    ImageView tv_font;

    MyHolder(View itemView) {
      super(itemView);

      tv_font = (ImageView) itemView.findViewById(R.id.im_sticker);
    }
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
  }
}
