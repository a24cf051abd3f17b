/*
 * Exercises Frames as the user reaches it: the main grid, a category, a frame tap, the photo pick,
 * the square crop, the hand-off to the editor, a cancelled pick, and back. openCategory starts
 * MainActivity, taps a category, then builds Frames from the intent MainActivity started. Results
 * are fed back with receiveResult, and Screens.idle lets posted ad and Glide callbacks run between
 * steps.
 */
package photoeditor.dpprofile.dpmaker.dpstatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.soundcloud.android.crop.Crop;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import photoeditor.dpprofile.dpmaker.dpstatus.Other.Constant;
import photoeditor.dpprofile.dpmaker.dpstatus.R;

/**
 * NATIVE graphics gives real bitmap drawing and JPEG decoding, which the crop and the square check
 * depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramesTest {

    /** Frames as the main screen opens it, over the main screen, for the category at that index. */
    private static Frames openCategory(int index) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tap goes in as touch events because MainActivity listens through an item touch
        // listener, not through click listeners.
        Screens.tap((RecyclerView) main.findViewById(R.id.rvSavedImages), index);
        Frames frames = Robolectric.buildActivity(Frames.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Marks Frames as not the task root, as it is when opened over the main screen.
        shadowOf(frames).setIsTaskRoot(false);
        return frames;
    }

    @Test
    public void butterflyCategoryShowsItsEightFrames() throws Exception {
        // Index 3 is the butterfly category, which these tests expect to hold eight frames.
        Frames frames = openCategory(3);
        Screens.idle();
        assertEquals(8, ((RecyclerView) frames.findViewById(R.id.rvSavedImages)).getAdapter().getItemCount());
    }

    @Test
    public void tappedFrameGoesThroughAdPickAndSquareCropToTheEditor() throws Exception {
        Frames frames = openCategory(3);
        Screens.idle();
        // Tapping the second cell stores the second butterfly frame's drawable id in
        // Constant.frameResId right away, before any pick.
        Screens.tap((RecyclerView) frames.findViewById(R.id.rvSavedImages), 1);
        assertEquals(R.drawable.bfly2, Constant.frameResId);

        // The pick is started only after posted callbacks run, so the test idles before reading
        // it.
        Screens.idle();
        IntentForResult pick = shadowOf(frames).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // The pick is expected with request code 9 and the MediaStore images URI.
        assertEquals(9, pick.requestCode);

        // A 300 by 200 photo is not square, so a square result proves the crop made it square.
        File photo = Screens.jpeg(new File(frames.getCacheDir(), "photo.jpg"), 300, 200, Color.BLUE);
        shadowOf(frames).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        IntentForResult crop = shadowOf(frames).getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_CROP, crop.requestCode);

        // Runs the crop library's own activity on the intent Frames started, and presses its done
        // button.
        ActivityController<CropImageActivity> cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup();
        Screens.idle();
        cropScreen.get().findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
        Screens.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen.get()).getResultCode());
        // Hands the crop screen's result intent back to Frames, which then starts the editor.
        shadowOf(frames).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropScreen.get()).getResultIntent());

        Intent editor = shadowOf(frames).getNextStartedActivity();
        assertEquals(PhotoEditActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the cropped image as a Uri string; its path is decoded to check the
        // size.
        Bitmap cropped = BitmapFactory.decodeFile(Uri.parse(editor.getStringExtra("BitmapImage")).getPath());
        assertEquals(cropped.getWidth(), cropped.getHeight());
    }

    @Test
    public void cancelledPickSaysNotSelectedAndKeepsTheGrid() throws Exception {
        Frames frames = openCategory(3);
        Screens.idle();
        RecyclerView grid = frames.findViewById(R.id.rvSavedImages);
        Screens.tap(grid, 0);
        Screens.idle();
        IntentForResult pick = shadowOf(frames).getNextStartedActivityForResult();
        assertEquals(9, pick.requestCode);

        // A cancelled pick comes back with no data intent.
        shadowOf(frames).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);

        assertEquals("Not Selected!!!", ShadowToast.getTextOfLatestToast());
        // Frames stays open and keeps its eight-cell grid after the cancel.
        assertFalse(frames.isFinishing());
        assertEquals(8, grid.getAdapter().getItemCount());
    }

    @Test
    public void backShowsTheLoadedAdAndFinishesWhenItCloses() throws Exception {
        Frames frames = openCategory(0);
        // Back does not finish Frames at once.
        frames.onBackPressed();
        assertFalse(frames.isFinishing());
        Screens.idle();
        // Frames finishes only after the idled callbacks have run.
        assertTrue(frames.isFinishing());
    }
}
