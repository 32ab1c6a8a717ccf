// Stand-in for the AdMob SDK's AdListener: a small stand-in written from the project's callers.
package com.google.android.gms.ads;

/** Ad events; every method does nothing unless overridden. */
public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
