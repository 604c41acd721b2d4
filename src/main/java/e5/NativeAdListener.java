/*
 * Handles failure and click events for one native request from loadNativeAd. Successful loads are
 * handled by the forNativeAd callback in loadNativeAd, not here.
 */
package e5;

import ads.AdReporter;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class NativeAdListener extends AdListener {
    public final String reqId;

    public NativeAdListener(String reqId) {
        this.reqId = reqId;
    }

    @Override
    public void onAdClicked() {
        Log.d("MXL", "native Ad clicked.");
        // Native clicks are reported but do not raise number_click.
        final NativeAd nativeAd = CollectionsKt.firstOrNull(AdHelper.getNativeAdQueue());
        AdReporter.INSTANCE.reportAdClick((nativeAd != null) ? nativeAd.getResponseInfo() : null, "nativeAd");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        Log.d("MXL", "native Ad failed to load. " + loadAdError.getMessage());
        // No retry follows and loaded never runs, so a waiting showNativeAd leaves parent as it
        // was.
        AdReporter.INSTANCE.reportAdPull(loadAdError.getResponseInfo(), "nativeAd", loadAdError.getMessage(), this.reqId);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
