package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A stand-in for the Pangle SDK (not the real library): initialisation never succeeds, so it answers fail on the main thread and no bidding token is made. */
public class PAGSdk {
    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.fail(-1, "Pangle is not available in this build."));
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static void getBiddingToken(BiddingTokenCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onBiddingTokenCollected(null));
    }

    /**
     * Fixed text here, where the SDK returns its own version string.
     */
    public static String getSDKVersion() {
        return "stand-in";
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }
}
