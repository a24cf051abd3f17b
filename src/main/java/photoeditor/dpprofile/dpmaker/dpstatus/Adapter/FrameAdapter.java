/*
 * Shows a grid of frames, each cell an image loaded by Glide with a caption under it. The item
 * count comes from frameImages, and each bind reads both lists at the same position. Taps are not
 * handled here.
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

/**
 * Grid of frames: frameImages holds image values for Glide and namelist holds the captions. Both
 * are indexed by the same position.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.SavedImagesViewHolder> {
  private Context context;
  private Activity activity;
  List<String> namelist;
  List<Integer> frameImages;

  /**
   * Both lists are kept by reference, so editing either from outside needs a notify call for the
   * grid to follow.
   */
  public FrameAdapter(Context context, Activity activity, List<Integer> frameImages, List<String> namelist) {
    this.context = context;
    this.activity = activity;
    this.frameImages = frameImages;
    this.namelist = namelist;
  }


  @Override
  public int getItemCount() {
    // The count comes only from frameImages, so namelist must be at least as long. Otherwise
    // binding throws IndexOutOfBoundsException.
    return frameImages.size();
  }

  @Override
  public SavedImagesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Inflating with the parent but with attachToRoot false gives the cell its layout params while
    // leaving attachment to RecyclerView.
    View view = inflater.inflate(R.layout.frame_item, parent, false);
    SavedImagesViewHolder viewHolder = new SavedImagesViewHolder(view);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(SavedImagesViewHolder holder, int position) {
    // Glide loads an Integer as an Android resource id, such as a drawable id. On a recycled cell,
    // Glide replaces the earlier request on the same view, so the cell shows the new image.
    Glide.with(context).load(frameImages.get(position)).
            into(holder.ivImg);
    holder.name.setText(namelist.get(position));
  }

  private void setDynamicHeightWidthForImageView(SavedImagesViewHolder holder) {

    DisplayMetrics displayMetrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

    int GalleryGridImageWidth = displayMetrics.widthPixels / 3;
    int GalleryGridImageHeight = displayMetrics.heightPixels / 6;

    holder.ivImg.getLayoutParams().width = GalleryGridImageWidth;
    holder.ivImg.getLayoutParams().height = GalleryGridImageHeight;

  }


  /**
   * A non-static inner class, so each holder keeps a reference to its adapter.
   */
  public class SavedImagesViewHolder extends RecyclerView.ViewHolder {

    public SquareImageView ivImg;

    TextView name;

    public SavedImagesViewHolder(View itemView) {

      super(itemView);

      ivImg = itemView.findViewById(R.id.framesimg);
      name =  itemView.findViewById(R.id.name);
    }
  }
}
