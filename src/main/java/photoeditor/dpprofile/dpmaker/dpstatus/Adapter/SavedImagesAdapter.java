/*
 * Shows saved images from disk in a grid and opens a full-screen view of one on tap. filePath
 * drives the count, the image load and the path sent with the tap. Each bind sizes the cell from
 * the screen before loading. The activity is needed for screen metrics and to start the next
 * screen, so it must come either from the first constructor or from onCreateViewHolder.
 */
package photoeditor.dpprofile.dpmaker.dpstatus.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import photoeditor.dpprofile.dpmaker.dpstatus.Activity.DisplayImageActivity;
import photoeditor.dpprofile.dpmaker.dpstatus.Activity.SavedImagesActivity;
import photoeditor.dpprofile.dpmaker.dpstatus.R;

public class SavedImagesAdapter extends RecyclerView.Adapter<SavedImagesAdapter.SavedImagesViewHolder> {
  private Context context;
  private SavedImagesActivity activity;

  private String[] fileName, filePath;

  /**
   * filePath and fileName are arrays kept by reference. filePath must not be null, since the count
   * reads its length.
   */
  public SavedImagesAdapter(Context context, SavedImagesActivity activity, String[] filePath, String[] fileName) {
    this.context = context;
    this.activity = activity;
    this.filePath = filePath;
    this.fileName = fileName;
  }

  /**
   * This constructor has no context or activity, so both stay null until onCreateViewHolder takes
   * them from the list's screen, before the first bind needs them.
   */
  public SavedImagesAdapter(String[] filePath, String[] fileName) {
    this.filePath = filePath;
    this.fileName = fileName;
    this.notifyDataSetChanged();
  }


  @Override
  public int getItemCount() {
    return filePath.length;
  }

  @Override
  public SavedImagesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (activity == null) {
      // The cast needs the RecyclerView to sit in a SavedImagesActivity, and any other context
      // throws ClassCastException here. Once set, the activity is reused for every later cell.
      activity = (SavedImagesActivity) parent.getContext();
      context = activity;
    }
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.design_saved_images_grid, parent, false);
    SavedImagesViewHolder viewHolder = new SavedImagesViewHolder(view);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(SavedImagesViewHolder holder, final int position) {
    setDynamicHeightWidthForImageView(holder);
    Glide.with(context).load("file://" + filePath[position]).
            into(holder.ivImg);
    holder.llMain.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Open full screen image of the saved image.
        Intent iDisplayImageActivity = new Intent(activity, DisplayImageActivity.class);
        // The path travels under the key "filePath", so the receiving screen must read that exact
        // key.
        iDisplayImageActivity.putExtra("filePath", filePath[position]);
        iDisplayImageActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(iDisplayImageActivity);
      }
    });
  }

  /**
   * Integer division sets a cell to a third of the screen width and a sixth of its height, so a
   * 1080 x 2160 screen gives 360 x 360 pixels. The params are changed in place on every bind, so
   * recycled cells are sized again.
   */
  private void setDynamicHeightWidthForImageView(SavedImagesViewHolder holder) {

    DisplayMetrics displayMetrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

    int GalleryGridImageWidth = displayMetrics.widthPixels / 3;
    int GalleryGridImageHeight = displayMetrics.heightPixels / 6;

    holder.ivImg.getLayoutParams().width = GalleryGridImageWidth;
    holder.ivImg.getLayoutParams().height = GalleryGridImageHeight;

  }


  public class SavedImagesViewHolder extends RecyclerView.ViewHolder {

    public ImageView ivImg;
    public LinearLayout llMain;

    public SavedImagesViewHolder(View itemView) {

      super(itemView);

      ivImg = itemView.findViewById(R.id.ivImg_design_saved_images);
      llMain = itemView.findViewById(R.id.llMain_design_saved_images);
    }
  }
}
