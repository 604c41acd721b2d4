package com.bytedance.sdk.openadsdk.api.interstitial;

/** A stand-in for the Pangle SDK (not the real library). */
public interface PAGInterstitialAdLoadListener {
    void onAdLoaded(PAGInterstitialAd ad);

    void onError(int code, String message);
}
