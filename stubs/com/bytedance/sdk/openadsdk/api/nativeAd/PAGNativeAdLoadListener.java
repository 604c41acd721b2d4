package com.bytedance.sdk.openadsdk.api.nativeAd;

/** A stand-in for the Pangle SDK (not the real library). */
public interface PAGNativeAdLoadListener {
    void onAdLoaded(PAGNativeAd ad);

    void onError(int code, String message);
}
