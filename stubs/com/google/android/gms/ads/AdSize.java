// Stand-in for Google Mobile Ads, which is not served here: only what the app calls.
package com.google.android.gms.ads;

/** The size of a banner; the stand-in draws nothing, so only the name is kept. */
public class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
