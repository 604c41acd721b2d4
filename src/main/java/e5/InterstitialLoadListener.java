package e5;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import jb.a_2;

import kb.q_2;

/**
 * Load result for one interstitial request; reqId links its tracker events.
 */
public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final a_2 failed;
    public final String reqId;
    public final a_2 loaded;

    public InterstitialLoadListener(a_2 failed, String reqId, a_2 loaded) {
        this.failed = failed;
        this.reqId = reqId;
        this.loaded = loaded;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        q_2.f(ad, "ad");
        Log.d("MXL", "interstitial Ad was loaded.");
        // Ad, load time and flag are updated before loaded runs, so a retry sees
        // isInterstitialReady() true.
        AdHelper.setInterstitialAd(ad);
        AdHelper.setInterLoadTime(System.currentTimeMillis());
        AdHelper.setInterLoading(false);
        if (this.loaded != null) {
            this.loaded.invoke();
        }
        AdHelper.INSTANCE.incrementCounter("number_request");
        AdTracker.trackLoad(AdTracker.INSTANCE, ad.getResponseInfo(), "interAd", null, this.reqId, 4, null);
        ad.setOnPaidEventListener(new AdTracker.PaidEventListener(ad));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        q_2.f(loadAdError, "loadAdError");
        Log.d("MXL", "interstitial Ad failed to load: " + loadAdError.getMessage());
        // Unlike the app open listener, a failed load here also drops any cached interstitial.
        AdHelper.setInterstitialAd(null);
        AdHelper.setInterLoading(false);
        if (this.failed != null) {
            this.failed.invoke();
        }
        AdTracker.INSTANCE.trackLoadError(loadAdError.getResponseInfo(), "interAd", loadAdError.getMessage(), this.reqId);
    }
}
