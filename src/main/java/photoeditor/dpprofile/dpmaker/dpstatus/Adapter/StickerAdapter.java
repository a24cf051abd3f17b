/*
 * Fills a sticker grid from a list of resource ids, loading each with Glide, and reports a tapped
 * sticker to a listener set after construction. The tap handler reads the list when it fires, so
 * the list must keep its order while shown.
 */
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
 * Sticker picker: each entry in stickerIds is an int given to Glide, and a tap returns that same
 * int as stickerId.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.MyHolder> {
  List<Integer> stickerIds;

  Context context;

  /**
   * Can be set at any time. Taps before it is set are ignored because onClick checks the field.
   */
  public  void setOnColorPickerClickListener(OnColorPickerClickListener onColorPickerClickListener) {
    this.onColorPickerClickListener = onColorPickerClickListener;
  }

  private OnColorPickerClickListener onColorPickerClickListener;


  /**
   * The list is kept by reference. Both arguments are needed, since bind passes context to Glide
   * and the count reads the list's size.
   */
  public StickerAdapter(Context context, List<Integer> stickerIds) {
    this.context = context;

    this.stickerIds = stickerIds;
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

    // Glide's Integer overload treats the value as a resource id.
    Glide.with(context).load(stickerIds.get(i)).
            into( myHolder.im_sticker);

    myHolder.im_sticker.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Uses the index captured at bind time, so if the list shrinks without a notify,
                // this get throws IndexOutOfBoundsException.
                if (onColorPickerClickListener != null) {
                  onColorPickerClickListener.
                          onColorPickerClickListener(stickerIds.get(i));
                }
              }
            });

  }

  @Override
  public int getItemCount() {
    Log.v("ssssi",stickerIds.size()+"");
    return stickerIds.size();
  }

  public interface StatusListClick {
    public void onStatusListClick(String link);
  }

  /**
   * Receives the same int the cell was loaded from, so the caller can load that resource again.
   */
  public interface OnColorPickerClickListener {
    void onColorPickerClickListener(int  stickerId);
  }

  public static class MyHolder extends RecyclerView.ViewHolder {

    ImageView im_sticker;

    MyHolder(View itemView) {
      super(itemView);

      im_sticker = itemView.findViewById(R.id.im_sticker);
    }
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
  }
}
