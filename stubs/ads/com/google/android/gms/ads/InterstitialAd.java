// Stand-in for the Google Mobile Ads SDK (not served here): no network, nothing is displayed.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A loaded ad is available until shown; showing it tells the listener at once that it closed.
 */
public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public void show() {
        loaded = false;
        adListener.onAdClosed();
    }
}
