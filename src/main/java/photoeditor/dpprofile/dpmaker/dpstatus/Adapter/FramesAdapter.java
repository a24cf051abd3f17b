/*
 * Shows a grid of frame images only, with no captions, from a list of resource ids loaded by
 * Glide. It uses the same frame_item layout as the captioned grid, and the holder hides the
 * caption view when each cell is created. The item count and each bind come from frameImages
 * alone.
 */
package photoeditor.dpprofile.dpmaker.dpstatus.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import photoeditor.dpprofile.dpmaker.dpstatus.Other.SquareImageView;
import photoeditor.dpprofile.dpmaker.dpstatus.R;

public class FramesAdapter extends RecyclerView.Adapter<FramesAdapter.SavedImagesViewHolder> {
  private Context context;
  private Activity activity;
  List<Integer> frameImages;

  /**
   * frameImages is kept by reference, and an empty list shows an empty grid.
   */
  public FramesAdapter(Context context, Activity activity, List<Integer> frameImages) {
    this.context = context;
    this.activity = activity;
    this.frameImages = frameImages;
  }


  @Override
  public int getItemCount() {
    return frameImages.size();
  }

  @Override
  public SavedImagesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because RecyclerView adds the cell itself and rejects a view that is
    // already attached.
    View view = inflater.inflate(R.layout.frame_item, parent, false);
    SavedImagesViewHolder viewHolder = new SavedImagesViewHolder(view);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(SavedImagesViewHolder holder, int position) {
    // Loads by the Integer in frameImages; position must be below frameImages.size().
    Glide.with(context).load(frameImages.get(position)).
            into(holder.ivImg);

  }

  private void setDynamicHeightWidthForImageView(SavedImagesViewHolder holder) {

    DisplayMetrics displayMetrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

    int GalleryGridImageWidth = displayMetrics.widthPixels / 3;
    int GalleryGridImageHeight = displayMetrics.heightPixels / 6;

    holder.ivImg.getLayoutParams().width = GalleryGridImageWidth;
    holder.ivImg.getLayoutParams().height = GalleryGridImageHeight;

  }


  public class SavedImagesViewHolder extends RecyclerView.ViewHolder {

    public SquareImageView ivImg;

    TextView name;

    public SavedImagesViewHolder(View itemView) {

      super(itemView);

      ivImg = itemView.findViewById(R.id.framesimg);
      name =  itemView.findViewById(R.id.name);
      // GONE removes the caption from layout, not just from sight, so the cell takes only the
      // image's space. Bind never sets text, so recycled cells stay captionless.
      name.setVisibility(View.GONE);
    }
  }
}
