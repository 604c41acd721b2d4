package com.bytedance.sdk.openadsdk.api.interstitial;

/** A stand-in for the Pangle SDK (not the real library). */
public class PAGInterstitialRequest {
}
