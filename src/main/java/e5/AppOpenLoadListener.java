/*
 * Receives the result of one app-open request made by loadAppOpenAd, with reqId tying it to the
 * start report. Success fills AdHelper's cache and load time and clears the in-flight flag before
 * loaded runs. Failure clears the flag and calls failed.
 */
package e5;

import ads.AdReporter;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final Function0 failed;
    public final String reqId;
    public final Function0 loaded;

    public AppOpenLoadListener(Function0 failed, String reqId, Function0 loaded) {
        this.failed = failed;
        this.reqId = reqId;
        this.loaded = loaded;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.d("MXL", "app open Ad was loaded.");
        // Cache, time and flag are set first, so a ShowAppOpenRetry run by loaded sees
        // isAppOpenReady true.
        AdHelper.setAppOpenAd(ad);
        AdHelper.setAppOpenLoadTime(System.currentTimeMillis());
        AdHelper.setAppOpenLoading(false);
        if (this.loaded != null) {
            this.loaded.invoke();
        }
        // Only successful loads count toward number_request.
        AdHelper.INSTANCE.incrementCounter("number_request");
        AdReporter.INSTANCE.reportAdPull(ad.getResponseInfo(), "openAd", null, this.reqId);
        ad.setOnPaidEventListener(new AdReporter.PaidEventListener(ad));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        Log.d("MXL", "app open failed to load: " + loadAdError.getMessage());
        // Clearing the flag lets the next loadAppOpenAd through. Any ad still cached is kept.
        AdHelper.setAppOpenLoading(false);
        if (this.failed != null) {
            this.failed.invoke();
        }
        AdReporter.INSTANCE.reportAdPull(loadAdError.getResponseInfo(), "openAd", loadAdError.getMessage(), this.reqId);
    }
}
