package com.bytedance.sdk.openadsdk.api.init;

/** A stand-in for the Pangle SDK (not the real library). */
public interface BiddingTokenCallback {
    void onBiddingTokenCollected(String token);
}
