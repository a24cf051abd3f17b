/*
 * Shows a two-column grid of frame drawables picked by the "pos" extra, then sends the user
 * through a chain of screens: tap a frame, optionally watch an interstitial ad, pick a gallery
 * image, crop it to a square, and open PhotoEditActivity with the cropped image's URI. The chosen
 * frame and category live in static fields of Constant rather than in intent extras. The int field
 * flag is shared between the back/navigation handlers and the interstitial's close callback, and
 * it decides whether closing the ad finishes the screen or opens the picker. onCreate has to run
 * initializeToolbar before prepare_variables, and prepare_variables before onResume, because
 * onResume uses the RecyclerView that prepare_variables looks up.
 */
package photoeditor.dpprofile.dpmaker.dpstatus.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import photoeditor.dpprofile.dpmaker.dpstatus.Adapter.FramesAdapter;
import photoeditor.dpprofile.dpmaker.dpstatus.Other.Constant;
import photoeditor.dpprofile.dpmaker.dpstatus.Other.PreferenceHelper;
import photoeditor.dpprofile.dpmaker.dpstatus.R;

/**
 * Activity that owns the frame grid, both ad views and the pick-then-crop result chain; the nested
 * RecyclerTouchListener turns grid taps into item positions.
 */
public class Frames extends AppCompatActivity {

    private static String TAG = "mye";
    private int permsRequestCode = 200;

    TextView tv;

    /**
     * Drawable resource ids for the selected category, in display order; a grid position indexes
     * straight into this list, so item i of the grid is imagesFrame.get(i).
     */
    List<Integer> imagesFrame;
    RecyclerView rvSavedImages;

    /**
     * Both fields are set to this activity in prepare_variables and are only valid after that
     * call; prepare_saved_images_list hands them to the adapter.
     */
    Frames activity;
    Context context;

    FramesAdapter framesAdapter;

    boolean ApprovePhone = false;
    boolean DisApprove = false;
    InterstitialAd mInterstitialAd;
    /**
     * 0 means a closed interstitial should open the image picker; back and toolbar navigation set
     * it to 1 so that closing the ad finishes the activity instead.
     */
    int flag = 0;
    PreferenceHelper pRef ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_saved_images_activity);

        pRef = new PreferenceHelper(this);

       // The "pos" extra is a category index sent as a decimal string; it must be present and
       // parseable, because Integer.parseInt and pos.equals below both run on it without a check.
       Intent i = getIntent();
        String pos = i.getStringExtra("pos");

        // The banner's container starts out in whatever visibility the layout gives it; the
        // listener below hides it on a failed load and shows it once an ad arrives, so no empty
        // space stays after a failure.
        final RelativeLayout adContainer = findViewById(R.id.adMobView);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(pRef.getBannerAdUnitId());
        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                adContainer.setVisibility(View.VISIBLE);
            }

        });
        // One interstitial is shared by the grid tap, the toolbar navigation button and the back
        // key; each checks isLoaded first and takes a direct path when no ad is ready.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(pRef.getInterstitialAdUnitId());
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Runs after any shown interstitial is dismissed and finishes whatever action was cut off
        // by the ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requesting the next ad right away means a later tap or back press can find
                // isLoaded true again.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                if (flag == 1) {
                    finish();
                } else {
                    // This picker launch uses the MediaStore images URI, while the no-ad path in
                    // the grid click uses a typed chooser; both use request code 9, so
                    // onActivityResult handles them the same.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 9);
                }
            }
        });


        // A new list is filled on every onCreate, so a recreated activity rebuilds it from the
        // same "pos" extra.
        imagesFrame = new ArrayList<>();
        // Stores the category as an int in static state, for example "2" becomes 2; this throws
        // NumberFormatException before any frame is added if pos is not a number.
        Constant.frameCategory = Integer.parseInt(pos);

         // Each branch fills one category with a fixed set of drawables, for example "3" yields 8
         // butterfly frames and "6" yields 4; a pos outside "0" to "9" adds nothing, which leaves
         // an empty grid.
         if(pos.equals("0")) {
            imagesFrame.add(R.drawable.creative1);
            imagesFrame.add(R.drawable.creative2);
            imagesFrame.add(R.drawable.creative3);
            imagesFrame.add(R.drawable.creative4);
            imagesFrame.add(R.drawable.creative5);
            imagesFrame.add(R.drawable.creative6);
            imagesFrame.add(R.drawable.creative7);
            imagesFrame.add(R.drawable.creative8);
            imagesFrame.add(R.drawable.creative9);
            imagesFrame.add(R.drawable.creative10);
            imagesFrame.add(R.drawable.creative11);
            imagesFrame.add(R.drawable.creative12);
            imagesFrame.add(R.drawable.creative13);
        }
        else if(pos.equals("1")){
            imagesFrame.add(R.drawable.frame_1);
            imagesFrame.add(R.drawable.frame_2);
            imagesFrame.add(R.drawable.frame_3);
            imagesFrame.add(R.drawable.frame_4);
            imagesFrame.add(R.drawable.frame_5);
            imagesFrame.add(R.drawable.frame_6);
            imagesFrame.add(R.drawable.frame_7);
            imagesFrame.add(R.drawable.frame_8);
            imagesFrame.add(R.drawable.frame_9);
            imagesFrame.add(R.drawable.frame_10);
            imagesFrame.add(R.drawable.frame_11);
            imagesFrame.add(R.drawable.frame_12);
            imagesFrame.add(R.drawable.frame_13);
            imagesFrame.add(R.drawable.frame_14);
            imagesFrame.add(R.drawable.frame_15);
            imagesFrame.add(R.drawable.frame_16);
            imagesFrame.add(R.drawable.frame_17);
            imagesFrame.add(R.drawable.frame_18);
            imagesFrame.add(R.drawable.frame_19);
            imagesFrame.add(R.drawable.frame_20);
            imagesFrame.add(R.drawable.frame_21);
            imagesFrame.add(R.drawable.frame_22);

        }
        else if(pos.equals("2")){
            imagesFrame.add(R.drawable.f1);
            imagesFrame.add(R.drawable.f2);
            imagesFrame.add(R.drawable.f3);
            imagesFrame.add(R.drawable.f4);
            imagesFrame.add(R.drawable.f5);
            imagesFrame.add(R.drawable.f6);
            imagesFrame.add(R.drawable.f7);
            imagesFrame.add(R.drawable.f8);
            imagesFrame.add(R.drawable.f9);
            imagesFrame.add(R.drawable.f10);
            imagesFrame.add(R.drawable.f11);
            imagesFrame.add(R.drawable.f12);
            imagesFrame.add(R.drawable.f13);
            imagesFrame.add(R.drawable.f14);
            imagesFrame.add(R.drawable.f15);
            imagesFrame.add(R.drawable.f16);
            imagesFrame.add(R.drawable.f17);
            imagesFrame.add(R.drawable.f18);
            imagesFrame.add(R.drawable.f19);
            imagesFrame.add(R.drawable.f20);
            imagesFrame.add(R.drawable.f21);
            imagesFrame.add(R.drawable.f22);
            imagesFrame.add(R.drawable.f23);
            imagesFrame.add(R.drawable.f24);
            imagesFrame.add(R.drawable.f25);
            imagesFrame.add(R.drawable.f26);

        }
        else if(pos.equals("3")){
            imagesFrame.add(R.drawable.bfly1);
            imagesFrame.add(R.drawable.bfly2);
            imagesFrame.add(R.drawable.bfly3);
            imagesFrame.add(R.drawable.bfly4);
            imagesFrame.add(R.drawable.bfly5);
            imagesFrame.add(R.drawable.bfly6);
            imagesFrame.add(R.drawable.bfly7);
            imagesFrame.add(R.drawable.bfly8);

        }
        else if(pos.equals("4")){
            // This category skips teddy3, so it holds 9 entries rather than 10, and positions
            // shift by one from index 2 on.
            imagesFrame.add(R.drawable.teddy1);
            imagesFrame.add(R.drawable.teddy2);
            imagesFrame.add(R.drawable.teddy4);
            imagesFrame.add(R.drawable.teddy5);
            imagesFrame.add(R.drawable.teddy6);
            imagesFrame.add(R.drawable.teddy7);
            imagesFrame.add(R.drawable.teddy8);
            imagesFrame.add(R.drawable.teddy9);
            imagesFrame.add(R.drawable.teddy10);

        }
        else if(pos.equals("5")){
            imagesFrame.add(R.drawable.wild1);
            imagesFrame.add(R.drawable.wild2);
            imagesFrame.add(R.drawable.wild3);
            imagesFrame.add(R.drawable.wild4);
            imagesFrame.add(R.drawable.wild5);
            imagesFrame.add(R.drawable.wild7);
            imagesFrame.add(R.drawable.wild8);
            imagesFrame.add(R.drawable.wild9);
            imagesFrame.add(R.drawable.wild10);
            imagesFrame.add(R.drawable.wild11);
            imagesFrame.add(R.drawable.wild12);
            imagesFrame.add(R.drawable.wild13);
            imagesFrame.add(R.drawable.wild14);
            imagesFrame.add(R.drawable.wild15);

        }
        else if(pos.equals("6")){
            imagesFrame.add(R.drawable.school1);
            imagesFrame.add(R.drawable.school2);
            imagesFrame.add(R.drawable.school3);
            imagesFrame.add(R.drawable.school4);

        }
        else if(pos.equals("7")){
            imagesFrame.add(R.drawable.all1);
            imagesFrame.add(R.drawable.all2);
            imagesFrame.add(R.drawable.all3);
            imagesFrame.add(R.drawable.all4);
            imagesFrame.add(R.drawable.all5);
            imagesFrame.add(R.drawable.all6);
            imagesFrame.add(R.drawable.all7);
            imagesFrame.add(R.drawable.all8);
            imagesFrame.add(R.drawable.all9);
            imagesFrame.add(R.drawable.all10);
            imagesFrame.add(R.drawable.all11);
            imagesFrame.add(R.drawable.all12);
            imagesFrame.add(R.drawable.all13);
            imagesFrame.add(R.drawable.all14);
            imagesFrame.add(R.drawable.all15);
            imagesFrame.add(R.drawable.all16);
            imagesFrame.add(R.drawable.all17);
            imagesFrame.add(R.drawable.all18);
            imagesFrame.add(R.drawable.all19);
            imagesFrame.add(R.drawable.all20);
            imagesFrame.add(R.drawable.all21);
            imagesFrame.add(R.drawable.all22);
            imagesFrame.add(R.drawable.all23);
            imagesFrame.add(R.drawable.all24);
            imagesFrame.add(R.drawable.all25);
            imagesFrame.add(R.drawable.all26);
        }

        else if(pos.equals("8")){
            imagesFrame.add(R.drawable.music1);
            imagesFrame.add(R.drawable.music2);
            imagesFrame.add(R.drawable.music3);
            imagesFrame.add(R.drawable.music4);
            imagesFrame.add(R.drawable.music5);
            imagesFrame.add(R.drawable.music6);
            imagesFrame.add(R.drawable.music7);
            imagesFrame.add(R.drawable.music8);
            imagesFrame.add(R.drawable.music9);
            imagesFrame.add(R.drawable.music10);
        }
        else if(pos.equals("9")){
            imagesFrame.add(R.drawable.sports1);
            imagesFrame.add(R.drawable.sports2);
            imagesFrame.add(R.drawable.sports3);
            imagesFrame.add(R.drawable.sports4);
            imagesFrame.add(R.drawable.sports5);
            imagesFrame.add(R.drawable.sports6);
            imagesFrame.add(R.drawable.sports7);
            imagesFrame.add(R.drawable.sports8);
            imagesFrame.add(R.drawable.sports9);
            imagesFrame.add(R.drawable.sports10);
            imagesFrame.add(R.drawable.sports11);
            imagesFrame.add(R.drawable.sports12);
            imagesFrame.add(R.drawable.sports13);
            imagesFrame.add(R.drawable.sports14);
            imagesFrame.add(R.drawable.sports15);
            imagesFrame.add(R.drawable.sports16);
            imagesFrame.add(R.drawable.sports17);
            imagesFrame.add(R.drawable.sports18);
            imagesFrame.add(R.drawable.sports19);
            imagesFrame.add(R.drawable.sports20);
            imagesFrame.add(R.drawable.sports21);
            imagesFrame.add(R.drawable.sports22);
            imagesFrame.add(R.drawable.sports23);
            imagesFrame.add(R.drawable.sports24);
            imagesFrame.add(R.drawable.sports25);
            imagesFrame.add(R.drawable.sports26);
            imagesFrame.add(R.drawable.sports27);
            imagesFrame.add(R.drawable.sports28);
        }
       // Order matters: prepare_variables replaces the title that initializeToolbar sets, and it
       // must assign rvSavedImages before the touch listener is attached on the next statement.
       initializeToolbar();
        prepare_variables();

        rvSavedImages.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), rvSavedImages, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The tapped frame is recorded before any ad or picker runs, so it is already set
                // when the chain later reaches PhotoEditActivity.
                Constant.frameResId = imagesFrame.get(position);
                // With an ad ready, the picker opens only from onAdClosed after the ad is
                // dismissed; flag is still 0 on this path unless a back press set it earlier.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 9);
                }

            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result but RESULT_OK, including a cancelled crop, shows this toast
        // and goes no further.
        if (resultCode != RESULT_OK) {
            Toast.makeText(this, "Not Selected!!!", Toast.LENGTH_SHORT).show();
        } else if (requestCode == 9) {
            // A RESULT_OK pick with no data intent is dropped silently, with no toast.
            if (data != null) {
                try {
                    // Any exception from starting the crop is printed and swallowed, so the user
                    // stays on the grid without a message.
                    beginCrop(data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == Crop.REQUEST_CROP){
            // Crop.REQUEST_CROP is the request code the crop library uses when started from
            // beginCrop, so this branch receives the crop result.
            handleCrop(resultCode, data);
        }
    }

    /**
     * Starts the square crop of the picked image; the crop result comes back through
     * onActivityResult under Crop.REQUEST_CROP.
     */
    private void beginCrop(Uri source) {
        // The output file name is the current time in milliseconds plus ".jpg" in the external
        // storage root, so a time of 123456789 gives 123456789.jpg and each crop gets its own
        // file.
        Uri outputUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), Calendar.getInstance().getTimeInMillis() + ".jpg"));
        Crop.of(source, outputUri).asSquare().start(this);
    }

    /**
     * Only reached with RESULT_OK, because onActivityResult filters out every other result
     * first. The Crop.RESULT_ERROR branch therefore cannot be reached through that path.
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            Intent intent = new Intent(this, PhotoEditActivity.class);
            // PhotoEditActivity receives the cropped file's URI as a string under "BitmapImage",
            // not the bitmap itself.
            intent.putExtra("BitmapImage", Crop.getOutput(result).toString());
            startActivity(intent);
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        prepare_saved_images_list();
        framesAdapter.notifyDataSetChanged();

    }


    /**
     * Wraps the current imagesFrame list in a new FramesAdapter and installs it, which replaces
     * any adapter from an earlier resume.
     */
    private void prepare_saved_images_list() {
        framesAdapter = new FramesAdapter(context, activity, imagesFrame);
        rvSavedImages.setAdapter(framesAdapter);
    }

    /**
     * Must run after initializeToolbar, since it uses the support action bar that
     * setSupportActionBar installs there.
     */
    private void prepare_variables() {
        context = this;
        activity = this;

        tv = findViewById(R.id.tv);
        // This title replaces the plain title that initializeToolbar has already set on the
        // same action bar. The two calls run in the order initializeToolbar, then
        // prepare_variables.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#A0020F'>Frames</font>"));

        rvSavedImages = findViewById(R.id.rvSavedImages);
        // Two columns, so a 22-frame category fills 11 rows and the 9-frame teddy category fills 5
        // rows with one cell left empty.
        rvSavedImages.setLayoutManager(new GridLayoutManager(context, 2));
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id=item.getItemId();
        // The home item is sent to onBackPressed, so it gets the same interstitial-or-back
        // handling as the system back key.
        if(id==android.R.id.home){
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Colours the status bar and installs the toolbar as the action bar; it is called from
     * onCreate before prepare_variables.
     */
    private void initializeToolbar() {
        Window window = getWindow();
        // Clearing the translucent flag and adding the system-bar-background flag are both needed
        // for setStatusBarColor to have any visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from Lollipop on, so older devices keep the default status
        // bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Frames");
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The toolbar's navigation button leaves the screen directly, or through the interstitial
        // with flag set so that onAdClosed calls finish.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                    flag = 1;
                }
                else {
                    finish();
                }
            }
        });
    }

    /**
     * With an ad ready, the back key shows it and marks flag so the close callback finishes the
     * activity; otherwise the normal back behaviour runs at once.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
            flag = 1;
        }
        else {
            super.onBackPressed();
        }
    }

    /**
     * Turns raw touch events on a RecyclerView into click and long-click callbacks that carry the
     * child view and its adapter position.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;


        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            // The gesture detector only recognizes the gestures here; taps are reported from
            // onInterceptTouchEvent, and long presses from this listener.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent return true for the up
                    // event of a single tap, which is the signal onInterceptTouchEvent waits for.
                    return true;
                }

                // The long press is looked up at the press location; it is ignored when no child
                // lies under the finger or no listener is set.
                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // The order of the checks matters: gestureDetector.onTouchEvent runs only when a child
            // lies under the touch and a listener exists, so touches on empty space never reach
            // the detector.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false never claims the gesture, so scrolling and the children's own touch
            // handling still receive every event.
            return false;
        }

        /**
         * Left empty because onInterceptTouchEvent never returns true, so the RecyclerView does
         * not route later events here.
         */
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }

        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        /**
         * Callbacks receive the touched child and its position; Frames uses onClick and leaves
         * onLongClick empty.
         */
        public interface ClickListener {
            void onClick(View view, int position);

            void onLongClick(View view, int position);
        }
    }
}
