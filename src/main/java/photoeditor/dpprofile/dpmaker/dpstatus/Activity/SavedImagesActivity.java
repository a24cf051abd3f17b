/*
 * Lists the JPEG files in the app's saved-images folder as a three-column grid, newest first.
 * getSavedImagesFolder is the one place that names that folder, and PhotoEditActivity saves into
 * it. The list is rebuilt with a new adapter on every onResume, and a text view stays visible only
 * while there are no images.
 */
package photoeditor.dpprofile.dpmaker.dpstatus.Activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;

import photoeditor.dpprofile.dpmaker.dpstatus.Adapter.SavedImagesAdapter;
import photoeditor.dpprofile.dpmaker.dpstatus.R;

/**
 * Grid of the images that the editor saved, newest first, three to a row.
 */
public class SavedImagesActivity extends AppCompatActivity {

    /**
     * The "no saved images" message, shown or hidden on each rebuild.
     */
    TextView tv;
    RecyclerView rvSavedImages;

    /** The one folder that the editor saves into and this screen lists. */
    public static File getSavedImagesFolder(Context context) {
        // This is the app-specific Pictures directory on external storage.
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_saved_images_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        tv = findViewById(R.id.tv);
        // The text is set once here; prepare_saved_images_list only toggles its visibility.
        tv.setText(R.string.no_saved_images);
        rvSavedImages = findViewById(R.id.rvSavedImages);
        rvSavedImages.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listed afresh each time, so an image saved meanwhile shows up.
        prepare_saved_images_list();
    }

    private void prepare_saved_images_list() {
        // Keeps names ending in lowercase ".jpg" only, so "a.JPG" or a PNG is not listed.
        File[] files = getSavedImagesFolder(this).listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".jpg");
            }
        });
        // listFiles returns null when the folder is missing or cannot be read. Swapping in an
        // empty array makes that case show the empty message instead of failing below.
        if (files == null) {
            files = new File[0];
        }
        // Sorting compares b to a, which gives descending modification time. A file changed at t
        // comes before one changed at t minus 60000 ms.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        // filePath and fileName are parallel arrays: index i in both describes the same file, in
        // sorted order.
        String[] filePath = new String[files.length];
        String[] fileName = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            filePath[i] = files[i].getAbsolutePath();
            fileName[i] = files[i].getName();
        }
        // The message is visible only when the array is empty, and hidden as soon as one image
        // exists.
        tv.setVisibility(files.length == 0 ? View.VISIBLE : View.GONE);
        rvSavedImages.setAdapter(new SavedImagesAdapter(this, this, filePath, fileName));
    }
}
