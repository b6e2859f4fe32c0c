package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' listener; the stand-in ad never loads, so it is never called.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
