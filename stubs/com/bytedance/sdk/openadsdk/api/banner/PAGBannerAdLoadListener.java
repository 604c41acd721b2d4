package com.bytedance.sdk.openadsdk.api.banner;

/** A stand-in for the Pangle SDK (not the real library). */
public interface PAGBannerAdLoadListener {
    void onAdLoaded(PAGBannerAd ad);

    void onError(int code, String message);
}
