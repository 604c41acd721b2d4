package com.google.android.gms.ads;

/** A stand-in for the Google Mobile Ads SDK (not the real library). */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
