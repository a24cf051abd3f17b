/*
 * Displays one image file full screen, with a toolbar whose up arrow closes the screen. The caller
 * passes the file's absolute path as the "filePath" extra, and Glide loads it.
 */
package photoeditor.dpprofile.dpmaker.dpstatus.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import photoeditor.dpprofile.dpmaker.dpstatus.R;

/**
 * Shows one saved image, the file named by the "filePath" extra, full screen.
 */
public class DisplayImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_image);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar is not null here, because the toolbar was set as the support action bar
        // on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ImageView ivImage = findViewById(R.id.ivImage);
        Glide.with(this).load("file://" + getIntent().getStringExtra("filePath")).into(ivImage);
    }
}
