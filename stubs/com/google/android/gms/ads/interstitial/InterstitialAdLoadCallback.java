package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** A stand-in for the Google Mobile Ads SDK (not the real library). */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
