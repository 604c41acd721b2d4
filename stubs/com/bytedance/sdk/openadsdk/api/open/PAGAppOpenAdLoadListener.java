package com.bytedance.sdk.openadsdk.api.open;

/** A stand-in for the Pangle SDK (not the real library). */
public interface PAGAppOpenAdLoadListener {
    void onAdLoaded(PAGAppOpenAd ad);

    void onError(int code, String message);
}
