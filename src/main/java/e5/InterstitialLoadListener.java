/*
 * Receives the result of one interstitial request made by loadInterstitialAd, with reqId tying it
 * to its start report. Success caches the ad with its load time and clears the in-flight flag
 * before loaded runs. A ShowInterstitialRetry passed as loaded therefore finds isInterstitialReady
 * true.
 */
package e5;

import ads.AdReporter;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final Function0 failed;
    public final String reqId;
    public final Function0 loaded;

    public InterstitialLoadListener(Function0 failed, String reqId, Function0 loaded) {
        this.failed = failed;
        this.reqId = reqId;
        this.loaded = loaded;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.d("MXL", "interstitial Ad was loaded.");
        AdHelper.setInterstitialAd(ad);
        AdHelper.setInterLoadTime(System.currentTimeMillis());
        AdHelper.setInterLoading(false);
        if (this.loaded != null) {
            this.loaded.invoke();
        }
        // Only successful loads count toward number_request.
        AdHelper.INSTANCE.incrementCounter("number_request");
        AdReporter.INSTANCE.reportAdPull(ad.getResponseInfo(), "interAd", null, this.reqId);
        ad.setOnPaidEventListener(new AdReporter.PaidEventListener(ad));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        Log.d("MXL", "interstitial Ad failed to load: " + loadAdError.getMessage());
        // Unlike in the app-open listener, a failed load also clears any ad still cached, so
        // isInterstitialReady is false afterwards.
        AdHelper.setInterstitialAd(null);
        // Cleared before failed runs, so a failure callback that loads again is not refused as in
        // flight.
        AdHelper.setInterLoading(false);
        if (this.failed != null) {
            this.failed.invoke();
        }
        AdReporter.INSTANCE.reportAdPull(loadAdError.getResponseInfo(), "interAd", loadAdError.getMessage(), this.reqId);
    }
}
