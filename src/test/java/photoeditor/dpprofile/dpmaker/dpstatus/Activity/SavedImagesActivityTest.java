/*
 * Checks the saved-images list: order and tap-through, an adapter built without a context, the
 * empty message until a save followed by a resume, and the display screen showing the file at the
 * given path. Images are written straight into getSavedImagesFolder before the activity is built,
 * and real bitmaps are decoded under NATIVE graphics.
 */
package photoeditor.dpprofile.dpmaker.dpstatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import photoeditor.dpprofile.dpmaker.dpstatus.Adapter.SavedImagesAdapter;
import photoeditor.dpprofile.dpmaker.dpstatus.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedImagesActivityTest {

    @Test
    public void listsTheSavedImagesNewestFirstAndATapShowsOne() throws Exception {
        File folder = SavedImagesActivity.getSavedImagesFolder(RuntimeEnvironment.getApplication());
        // The newer file is written first.
        File newer = Screens.jpeg(new File(folder, "2.jpg"), 80, 80, Color.RED);
        File older = Screens.jpeg(new File(folder, "1.jpg"), 80, 80, Color.GREEN);
        // Setting the older file's time 60 s earlier fixes the order without depending on how fast
        // the writes ran.
        older.setLastModified(newer.lastModified() - 60000);

        SavedImagesActivity saved = Robolectric.buildActivity(SavedImagesActivity.class).setup().get();
        RecyclerView grid = saved.findViewById(R.id.rvSavedImages);
        Screens.idle();
        assertEquals(2, grid.getAdapter().getItemCount());
        // With images present, the empty message is hidden.
        assertEquals(View.GONE, saved.findViewById(R.id.tv).getVisibility());

        // The second cell must be the older file, given the newest-first order.
        grid.getChildAt(1).performClick();

        Intent shown = shadowOf(saved).getNextStartedActivity();
        assertEquals(DisplayImageActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(older.getAbsolutePath(), shown.getStringExtra("filePath"));
    }

    @Test
    public void anAdapterMadeWithoutContextTakesItFromItsList() throws Exception {
        // The file sits in the cache dir, not in the saved folder; the test hands the adapter its
        // path directly.
        File image = Screens.jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "1.jpg"), 80, 80, Color.RED);
        SavedImagesActivity saved = Robolectric.buildActivity(SavedImagesActivity.class).setup().get();
        RecyclerView grid = saved.findViewById(R.id.rvSavedImages);
        // Replaces the activity's adapter with one built from only the path and name arrays.
        grid.setAdapter(new SavedImagesAdapter(new String[]{image.getAbsolutePath()}, new String[]{"1.jpg"}));
        Screens.idle();

        grid.getChildAt(0).performClick();

        // The started intent carries the path given to the adapter.
        assertEquals(image.getAbsolutePath(), shadowOf(saved).getNextStartedActivity().getStringExtra("filePath"));
    }

    @Test
    public void withNoSavedImageSaysSoUntilOneIsSaved() throws Exception {
        ActivityController<SavedImagesActivity> controller = Robolectric.buildActivity(SavedImagesActivity.class).setup();
        RecyclerView grid = controller.get().findViewById(R.id.rvSavedImages);
        TextView tv = controller.get().findViewById(R.id.tv);
        // An empty folder gives an adapter with zero items and the visible message.
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tv.getVisibility());
        assertEquals("No saved images", tv.getText().toString());

        Screens.jpeg(new File(SavedImagesActivity.getSavedImagesFolder(controller.get()), "1.jpg"), 80, 80, Color.RED);
        // Pause then resume calls onResume, which lists the folder again and picks up the new
        // file.
        controller.pause().resume();

        assertEquals(1, grid.getAdapter().getItemCount());
        // One image now hides the message.
        assertEquals(View.GONE, tv.getVisibility());
    }

    @Test
    public void displayShowsTheImageOfThePathItIsGiven() throws Exception {
        File image = Screens.jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved.jpg"), 80, 80, Color.RED);
        DisplayImageActivity display = Robolectric.buildActivity(DisplayImageActivity.class,
                new Intent().putExtra("filePath", image.getAbsolutePath())).setup().get();
        // Glide loads asynchronously, so the test idles before reading the drawable.
        Screens.idle();

        Bitmap shown = ((BitmapDrawable) ((ImageView) display.findViewById(R.id.ivImage)).getDrawable()).getBitmap();
        int pixel = shown.getPixel(0, 0);
        // The top-left pixel must be red, matching the red file that was passed in.
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 50);
    }
}
