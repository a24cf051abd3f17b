/*
 * Lists the frame categories in a three-column grid and opens Frames for the tapped category,
 * passing its index as the string extra "pos". It builds two parallel lists, the first frame of
 * each category and its name, and hands both to FrameAdapter. The options menu has one handled
 * item, which opens the saved images.
 */
package photoeditor.dpprofile.dpmaker.dpstatus.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import photoeditor.dpprofile.dpmaker.dpstatus.Adapter.FrameAdapter;
import photoeditor.dpprofile.dpmaker.dpstatus.R;

/**
 * The launcher: the ten frame categories, each shown by its first frame and its name. A tap opens
 * Frames with the category's position as "pos".
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the saved-images layout, so the grid here also has the id rvSavedImages.
        setContentView(R.layout.layout_saved_images_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // In the order of the categories that Frames fills for pos "0" to "9".
        List<Integer> firstFrames = Arrays.asList(R.drawable.creative1, R.drawable.frame_1, R.drawable.f1,
                R.drawable.bfly1, R.drawable.teddy1, R.drawable.wild1, R.drawable.school1, R.drawable.all1,
                R.drawable.music1, R.drawable.sports1);
        // Names come from the frame_categories string array. Its order must match firstFrames,
        // because the adapter receives both lists and the grid position is what gets sent on.
        List<String> names = Arrays.asList(getResources().getStringArray(R.array.frame_categories));

        RecyclerView rvSavedImages = findViewById(R.id.rvSavedImages);
        rvSavedImages.setLayoutManager(new GridLayoutManager(this, 3));
        rvSavedImages.setAdapter(new FrameAdapter(this, this, firstFrames, names));
        // Taps are caught by Frames' item touch listener instead of by click listeners on the
        // cells. That is why tests tap with touch events on the grid.
        rvSavedImages.addOnItemTouchListener(new Frames.RecyclerTouchListener(getApplicationContext(), rvSavedImages, new Frames.RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(MainActivity.this, Frames.class);
                // The index goes out as a string, so tapping the fourth cell (position 3) sends
                // "3".
                intent.putExtra("pos", String.valueOf(position));
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the saved item is handled here; any other id goes on to the superclass.
        if (item.getItemId() == R.id.saved) {
            startActivity(new Intent(this, SavedImagesActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
