/*
 * Checks that the launcher grid lists ten categories, that tapping one starts Frames with its
 * index, and that the saved menu item starts SavedImagesActivity.
 */
package photoeditor.dpprofile.dpmaker.dpstatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import photoeditor.dpprofile.dpmaker.dpstatus.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheTenCategoriesAndATapOpensThatCategory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rvSavedImages);
        assertEquals(10, grid.getAdapter().getItemCount());

        // A touch tap on the fourth cell; position 3 must arrive as the string "3".
        Screens.tap(grid, 3);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Frames.class.getName(), started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra("pos"));
    }

    @Test
    public void savedMenuItemOpensTheSavedImages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // clickMenuItem goes through onOptionsItemSelected, as a real menu tap does.
        shadowOf(main).clickMenuItem(R.id.saved);

        assertEquals(SavedImagesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
