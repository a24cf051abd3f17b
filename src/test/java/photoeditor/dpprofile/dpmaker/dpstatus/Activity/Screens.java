package photoeditor.dpprofile.dpmaker.dpstatus.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** What the screen tests do as a person would: wait for the screen, tap a cell, pick a photo. */
class Screens {

    /** Runs the main thread, frame by frame, until Glide and the posted ad callbacks have delivered. */
    static void idle() throws InterruptedException {
        // Ten rounds of 20 ms of looper time and 30 ms of real sleep: 200 ms and 300 ms in all.
        // The looper time runs delayed posts; the sleep lets Glide's background threads finish.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(30);
        }
    }

    /** A finger down and up on the centre of the grid's cell at that index. */
    static void tap(RecyclerView grid, int index) {
        View cell = grid.getChildAt(index);
        // getLeft and getTop are relative to the grid, so this is the cell's centre in the grid's
        // coordinates.
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Finger up 50 ms after down, quick enough to count as a tap and not a long press.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A JPEG of one colour, as a camera or the editor leaves one. */
    static File jpeg(File file, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The target folder may not exist yet in a fresh app folder.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }
}
