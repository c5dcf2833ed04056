// Stand-in for the Google Mobile Ads SDK (not served here): the ad events the launcher listens to.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
