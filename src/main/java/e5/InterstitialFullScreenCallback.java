/*
 * Receives the full-screen events of one interstitial show started through displayInterstitial and
 * keeps AdHelper's state in step. A shown ad runs onShown, is counted daily and in showInterCount,
 * and is reported. It is then cleared from the cache and a new background load starts. A failed
 * show clears the cache, runs onFailed and reloads, and dismissal stores the show time for the
 * interstitial interval.
 */
package e5;

import ads.AdReporter;
import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final Function0 onDismissed;
    public final Function0 onFailed;
    public final Activity activity;
    public final Function0 onShown;
    // The cached ad this callback is attached to, kept for a click that comes after the show has
    // cleared the cache.
    public final InterstitialAd ad = AdHelper.getInterstitialAd();

    public InterstitialFullScreenCallback(Function0 onDismissed, Function0 onFailed, Activity activity, Function0 onShown) {
        this.onDismissed = onDismissed;
        this.onFailed = onFailed;
        this.activity = activity;
        this.onShown = onShown;
    }

    @Override
    public void onAdClicked() {
        Log.d("MXL", "interstitial Ad was clicked");
        // Shares number_click with app-open ads, so clicks on either move both toward the click
        // cap.
        AdHelper.INSTANCE.incrementCounter("number_click");
        AdReporter.INSTANCE.reportAdClick((this.ad != null) ? this.ad.getResponseInfo() : null, "interAd");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("MXL", "interstitial Ad was dismissed.");
        // Stored at dismissal, so the interval in canShowAd counts from when the ad closed.
        AdHelper.updateInterShowTime(AdHelper.INSTANCE, System.currentTimeMillis());
        if (this.onDismissed != null) {
            this.onDismissed.invoke();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.d("MXL", "interstitial Ad failed to show: " + adError.getMessage());
        // Cleared so that the ad that failed is not offered again.
        AdHelper.setInterstitialAd(null);
        if (this.onFailed != null) {
            this.onFailed.invoke();
        }
        final String message = adError.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
        AdReporter.INSTANCE.reportAdShowError(message, "interAd");
        AdHelper.INSTANCE.loadInterstitialAd(this.activity, null, null);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("MXL", "interstitial Ad showed fullscreen content.");
        if (this.onShown != null) {
            this.onShown.invoke();
        }
        AdHelper.INSTANCE.incrementCounter("number_inter_display");
        // Read before setInterstitialAd(null) below; otherwise the report would get null.
        final InterstitialAd interstitialAd = AdHelper.getInterstitialAd();
        AdReporter.INSTANCE.reportAdShow((interstitialAd != null) ? interstitialAd.getResponseInfo() : null, "interAd", this.activity);
        AdHelper.setInterstitialAd(null);
        AdHelper.INSTANCE.loadInterstitialAd(this.activity, null, null);
        // resetDailyCounters never clears showInterCount, so it keeps growing across days.
        AdHelper.updateInterCount(AdHelper.INSTANCE, AdHelper.readInterCount(AdHelper.INSTANCE) + 1);
    }
}
