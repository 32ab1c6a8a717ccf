// Stand-in for the AdMob SDK's InterstitialAd: a small stand-in written from the project's callers.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * An empty ad with no network: {@link #loadAd} loads it at once and {@link #show} closes it at
 * once through the listener's onAdClosed().
 */
public class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /** A listener set after the ad has loaded is told so at once. */
    public void setAdListener(AdListener adListener) {
        listener = adListener;
        if (loaded) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows nothing; the ad is used up and closes at once. */
    public void show() {
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
