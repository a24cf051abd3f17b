package photoeditor.dpprofile.dpmaker.dpstatus.Other;

import android.content.Context;
import android.content.SharedPreferences;

import photoeditor.dpprofile.dpmaker.dpstatus.R;

/**
 * The ad unit ids, kept in the app's SharedPreferences. Until other ids are stored there, the ones
 * in strings.xml are used.
 */
public class PreferenceHelper {
    private Context context;
    private SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        this.context = context;
        // The "ads" preferences file, private to this app.
        this.preferences = context.getSharedPreferences("ads", Context.MODE_PRIVATE);
    }

    /** The banner ad unit id. */
    public String getBannerAdUnitId() {
        // Returns the strings.xml id until something is stored under "ad1". Interstitials use
        // "ad2" in the same way.
        return preferences.getString("ad1", context.getString(R.string.banner_ad_unit_id));
    }

    /** The interstitial ad unit id. */
    public String getInterstitialAdUnitId() {
        return preferences.getString("ad2", context.getString(R.string.interstitial_ad_unit_id));
    }
}
