package com.bytedance.sdk.openadsdk.api.nativeAd;

/** A stand-in for the Pangle SDK (not the real library). */
public class PAGNativeRequest {
}
