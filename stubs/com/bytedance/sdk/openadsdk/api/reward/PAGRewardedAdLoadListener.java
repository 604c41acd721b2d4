package com.bytedance.sdk.openadsdk.api.reward;

/** A stand-in for the Pangle SDK (not the real library). */
public interface PAGRewardedAdLoadListener {
    void onAdLoaded(PAGRewardedAd ad);

    void onError(int code, String message);
}
