/*
 * Checks the editor's output: the frame over the photo, a sticker tap adding a child view, a font
 * tap setting the text typeface, and save writing one JPEG. openEditor sets Constant.frameResId
 * and passes a 160 by 160 blue photo's Uri string before building the activity. It then idles so
 * Glide has loaded the photo.
 */
package photoeditor.dpprofile.dpmaker.dpstatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import photoeditor.dpprofile.dpmaker.dpstatus.Other.Constant;
import photoeditor.dpprofile.dpmaker.dpstatus.R;

/**
 * NATIVE graphics makes drawing and pixel reads return real colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditActivityTest {

    private PhotoEditActivity editor;
    private ViewGroup editArea;

    /** The editor as Frames opens it: a chosen frame, and the cropped photo's Uri as a string. */
    @Before
    public void openEditor() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File photo = Screens.jpeg(new File(cache, "cropped.jpg"), 160, 160, Color.BLUE);
        // The frame id is static state the editor reads in onCreate, so it is set before the
        // build.
        Constant.frameResId = R.drawable.bfly1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditActivity.class)
                .putExtra("BitmapImage", Uri.fromFile(photo).toString());
        editor = Robolectric.buildActivity(PhotoEditActivity.class, intent).setup().get();
        // Lets Glide deliver the photo before any test draws the area.
        Screens.idle();
        editArea = editor.findViewById(R.id.editArea);
    }

    /**
     * Renders the area the same way saveImage does, so the pixels match what a save would write.
     */
    private Bitmap drawEditArea() {
        Bitmap bitmap = Bitmap.createBitmap(editArea.getWidth(), editArea.getHeight(), Bitmap.Config.ARGB_8888);
        editArea.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void showsThePhotoUnderTheChosenFrame() {
        assertEquals(editArea.getWidth(), editArea.getHeight());
        Bitmap shown = drawEditArea();
        int frameColor = BitmapFactory.decodeResource(editor.getResources(), R.drawable.bfly1).getPixel(0, 0);
        // Pixel (1,1) of the render must equal the frame's top-left pixel, meaning the frame
        // covers the photo at the corner.
        assertEquals(frameColor, shown.getPixel(1, 1));
        int middle = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // The centre must be strongly blue and hardly red, meaning the blue photo shows through
        // the middle of the frame.
        assertTrue(Color.blue(middle) > 200 && Color.red(middle) < 50);
    }

    @Test
    public void stickerTapPutsTheStickerOnThePhoto() {
        int before = editArea.getChildCount();
        ((RecyclerView) editor.findViewById(R.id.rvStickers)).getChildAt(2).performClick();
        assertEquals(before + 1, editArea.getChildCount());
        // The new sticker is the child at the old count, because addView appends.
        assertTrue(editArea.getChildAt(before) instanceof ImageView);
    }

    @Test
    public void fontTapSetsTheTextTypeface() {
        TextView text = editor.findViewById(R.id.tvText);
        // The second font cell is serif, following the provider's insertion order of sans-serif,
        // then serif.
        TextView serif = (TextView) ((RecyclerView) editor.findViewById(R.id.rvFonts)).getChildAt(1);
        assertNotSame(serif.getTypeface(), text.getTypeface());

        serif.performClick();

        // assertSame holds because the provider hands out one cached Typeface per name.
        assertSame(serif.getTypeface(), text.getTypeface());
    }

    @Test
    public void saveWritesTheEditingAreaAsAJpegIntoTheSavedImagesFolder() {
        editor.findViewById(R.id.btnSave).performClick();

        File[] saved = SavedImagesActivity.getSavedImagesFolder(editor).listFiles();
        // Expects exactly one file, since the folder starts empty for each test.
        assertEquals(1, saved.length);
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        // The JPEG is the size of the laid-out editing area.
        assertEquals(editArea.getWidth(), image.getWidth());
        assertEquals(editArea.getHeight(), image.getHeight());
        assertEquals(editor.getString(R.string.saved_to, saved[0].getPath()), ShadowToast.getTextOfLatestToast());
    }
}
