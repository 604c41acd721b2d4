package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.os.Handler;
import android.os.Looper;

/** A stand-in for the Pangle SDK (not the real library): a load never fills; the failure reaches the listener on the main thread. */
public abstract class PAGNativeAd {
    public static final int NO_FILL = 20001;

    /**
     * Placement and request go unused, unlike in the SDK.
     */
    public static void loadAd(String placementId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_FILL, "No fill."));
    }
}
