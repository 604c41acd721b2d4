package com.bytedance.sdk.openadsdk.api.open;

/** A stand-in for the Pangle SDK (not the real library). */
public class PAGAppOpenRequest {
}
