/*
 * Builds the editing screen: the cropped photo with the chosen frame drawn over it, a text line,
 * and stickers added on tap. The photo URI string comes in the "BitmapImage" extra, while the
 * frame id is read from the static Constant.frameResId. That field must therefore be set before
 * this activity starts. Sticker and font taps come back through adapter listeners. Save renders
 * the whole editing FrameLayout, with every child it holds, to a JPEG in the folder that
 * SavedImagesActivity lists.
 */
package photoeditor.dpprofile.dpmaker.dpstatus.Activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;

import photoeditor.dpprofile.dpmaker.dpstatus.Adapter.FontListAdapter;
import photoeditor.dpprofile.dpmaker.dpstatus.Adapter.FontProvider;
import photoeditor.dpprofile.dpmaker.dpstatus.Adapter.StickerAdapter;
import photoeditor.dpprofile.dpmaker.dpstatus.Other.Constant;
import photoeditor.dpprofile.dpmaker.dpstatus.R;

/**
 * The editor: the cropped photo ("BitmapImage", a Uri string) under the frame chosen in Frames
 * (Constant.frameResId), with stickers and text on top. Save writes the editing area as a JPEG
 * into the saved-images folder.
 */
public class PhotoEditActivity extends AppCompatActivity {

    /**
     * The FrameLayout that holds the photo, frame and text. Stickers are added to it, and saving
     * draws it.
     */
    FrameLayout editArea;
    TextView tvText;
    /**
     * Kept as a field so the font tap listener can look up typefaces in the same provider the
     * adapter was given.
     */
    FontProvider fontProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_edit);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        editArea = findViewById(R.id.editArea);
        tvText = findViewById(R.id.tvText);
        // The extra is parsed back into a Uri. Glide loads it asynchronously, so the photo appears
        // only after the main thread runs Glide's callbacks.
        Glide.with(this).load(Uri.parse(getIntent().getStringExtra("BitmapImage"))).into((ImageView) findViewById(R.id.ivPhoto));
        ((ImageView) findViewById(R.id.ivFrame)).setImageResource(Constant.frameResId);

        final EditText etText = findViewById(R.id.etText);
        findViewById(R.id.btnAddText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap replaces the shown text with the field's current contents; it does not
                // append.
                tvText.setText(etText.getText());
            }
        });

        // The six drawable ids shown in the sticker strip. The listener receives the tapped
        // sticker's id.
        StickerAdapter stickerAdapter = new StickerAdapter(this, Arrays.asList(R.drawable.sticker1, R.drawable.sticker2,
                R.drawable.sticker3, R.drawable.sticker4, R.drawable.sticker5, R.drawable.sticker6));
        stickerAdapter.setOnColorPickerClickListener(new StickerAdapter.OnColorPickerClickListener() {
            @Override
            public void onColorPickerClickListener(int stickerId) {
                addSticker(stickerId);
            }
        });
        RecyclerView rvStickers = findViewById(R.id.rvStickers);
        rvStickers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvStickers.setAdapter(stickerAdapter);

        fontProvider = new FontProvider();
        // The adapter gets both the list of names and the provider itself.
        FontListAdapter fontListAdapter = new FontListAdapter(this, fontProvider.getFontNames(), fontProvider);
        fontListAdapter.setOnColorPickerClickListener(new FontListAdapter.OnColorPickerClickListener() {
            @Override
            public void onColorPickerClickListener(String fontName) {
                // The provider returns the typeface it created once for that name, so repeated
                // taps set the same Typeface object.
                tvText.setTypeface(fontProvider.getTypeface(fontName));
            }
        });
        RecyclerView rvFonts = findViewById(R.id.rvFonts);
        rvFonts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvFonts.setAdapter(fontListAdapter);

        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });
    }

    /** Puts the sticker in the middle of the editing area, over the photo, the frame and the text. */
    private void addSticker(int stickerId) {
        ImageView sticker = new ImageView(this);
        sticker.setImageResource(stickerId);
        // A sticker is a square a quarter of the area's width; for an 800-pixel-wide area that is
        // 200 by 200. Before layout the width is 0, so the sticker would be 0 by 0.
        int size = editArea.getWidth() / 4;
        // addView appends the sticker as the last child, so it is drawn above every earlier child,
        // including earlier stickers.
        editArea.addView(sticker, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
    }

    private void saveImage() {
        // The bitmap has exactly the area's laid-out size. A width or height of 0 makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(editArea.getWidth(), editArea.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the area and all its children into the bitmap: the photo, the frame, the
        // text and the stickers.
        editArea.draw(new Canvas(bitmap));
        File folder = SavedImagesActivity.getSavedImagesFolder(this);
        // mkdirs returns false when the folder already exists; that result is ignored, and the
        // write below fails with IOException if the folder could not be made.
        folder.mkdirs();
        // The name is the current time in milliseconds plus ".jpg". Two saves in the same
        // millisecond would write the same file.
        File file = new File(folder, Calendar.getInstance().getTimeInMillis() + ".jpg");
        // try-with-resources closes the stream whether compress succeeds or the write throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            Toast.makeText(this, getString(R.string.saved_to, file.getPath()), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            // The toast shows the IOException's message in place of the saved path.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
