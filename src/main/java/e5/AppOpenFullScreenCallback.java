/*
 * Receives the full-screen events of one app-open show started by showAppOpenAd and updates
 * AdHelper's shared state. A shown ad is counted, reported, cleared from the cache and followed by
 * a new background load. A failed show clears the cache, calls onFailed and loads again. Dismissal
 * stores the show time that the open interval uses.
 */
package e5;

import ads.AdReporter;
import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final Function0 onDismissed;
    public final Function0 onFailed;
    public final Activity activity;
    public final Function0 onShown;
    // The cached ad this callback is attached to, kept for a click that comes after the show has
    // cleared the cache.
    public final AppOpenAd ad = AdHelper.getAppOpenAd();

    public AppOpenFullScreenCallback(Function0 onDismissed, Function0 onFailed, Activity activity, Function0 onShown) {
        this.onDismissed = onDismissed;
        this.onFailed = onFailed;
        this.activity = activity;
        this.onShown = onShown;
    }

    @Override
    public void onAdClicked() {
        Log.d("MXL", "app open Ad was clicked");
        // Counts toward number_click, the daily click cap that canShowAd applies to app-open and
        // interstitial ads.
        AdHelper.INSTANCE.incrementCounter("number_click");
        AdReporter.INSTANCE.reportAdClick((this.ad != null) ? this.ad.getResponseInfo() : null, "openAd");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("MXL", "app open Ad dismissed fullscreen content.");
        // The interval in canShowAd counts from dismissal, not from when the ad appeared.
        AdHelper.updateOpenShowTime(AdHelper.INSTANCE, System.currentTimeMillis());
        if (this.onDismissed != null) {
            this.onDismissed.invoke();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.d("MXL", "app open failed to show: " + adError.getMessage());
        // Cleared so that isAppOpenReady is false and the ad that failed is not shown again.
        AdHelper.setAppOpenAd(null);
        if (this.onFailed != null) {
            this.onFailed.invoke();
        }
        final String message = adError.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
        AdReporter.INSTANCE.reportAdShowError(message, "openAd");
        // A background reload with no callbacks. loadAppOpenAd may refuse it under the caps or
        // while a load is in flight.
        AdHelper.INSTANCE.loadAppOpenAd(this.activity, null, null);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("MXL", "app open Ad showed fullscreen content.");
        AdHelper.INSTANCE.incrementCounter("number_display");
        if (this.onShown != null) {
            this.onShown.invoke();
        }
        // Read before the cache is cleared below; in the other order the report would get null.
        final AppOpenAd appOpenAd = AdHelper.getAppOpenAd();
        AdReporter.INSTANCE.reportAdShow((appOpenAd != null) ? appOpenAd.getResponseInfo() : null, "openAd", this.activity);
        AdHelper.setAppOpenAd(null);
        AdHelper.INSTANCE.loadAppOpenAd(this.activity, null, null);
    }
}
