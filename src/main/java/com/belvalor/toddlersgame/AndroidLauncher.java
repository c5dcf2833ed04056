/*
 * Starts the game in a full-screen, wake-locked Android activity and backs the ad interface with a
 * Google Mobile Ads interstitial. onCreate passes itself to ToddlersGame as the resolver, then
 * builds the ad object. Both ad methods post their work to the UI thread, the same thread that
 * assigns interstitialAd. The show path either displays a loaded ad, whose close listener then
 * quits the app, or quits at once.
 */
package com.belvalor.toddlersgame;

import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AndroidLauncher extends AndroidApplication implements AdMobActionResolver {

    private static String INTERSTITIAL_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    private InterstitialAd interstitialAd;

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useWakelock = true;
        config.useImmersiveMode = true;

		initialize(new ToddlersGame(this), config);

        // The ad object is built after initialize, but the game only reaches it through runnables
        // posted to this UI thread.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(INTERSTITIAL_UNIT_ID);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Quitting only once the ad closes means the user sees the ad before the app ends.
                Gdx.app.exit();
            }
        });
	}

    @Override
    public void loadInterstitial() {
        try {
            runOnUiThread(new Runnable(){
                public void run() {
                    // Skips a new request while an ad is already loaded, so repeated calls don't
                    // replace a ready ad.
                    if (!interstitialAd.isLoaded()) {
                        AdRequest interstitialRequest = new AdRequest.Builder().build();
                        interstitialAd.loadAd(interstitialRequest);
                    }
                }
            });

        } catch (Exception ex) {

        }
    }

    @Override
    public void showInterstitialAndExit() {
        try {
            runOnUiThread(new Runnable(){
                public void run() {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        Gdx.app.exit();
                    }
                }
            });

        } catch (Exception ex) {

        }
    }
}
