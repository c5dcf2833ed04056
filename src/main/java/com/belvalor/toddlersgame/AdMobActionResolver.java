/*
 * Lets game code preload an interstitial ad and show it before quitting.
 */
package com.belvalor.toddlersgame;

public interface AdMobActionResolver {
    void loadInterstitial();
    void showInterstitialAndExit();
}
