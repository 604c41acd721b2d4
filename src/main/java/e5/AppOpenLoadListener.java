package e5;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import jb.a_2;

import kb.q_2;

/**
 * Load result for one app open request; reqId links its tracker events.
 */
public final class AppOpenLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final a_2 failed;
    public final String reqId;
    public final a_2 loaded;

    public AppOpenLoadListener(a_2 failed, String reqId, a_2 loaded) {
        this.failed = failed;
        this.reqId = reqId;
        this.loaded = loaded;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        q_2.f(ad, "ad");
        Log.d("MXL", "app open Ad was loaded.");
        // Ad, load time and flag are updated before loaded runs, so loaded already sees
        // isAppOpenReady() true.
        AdHelper.setAppOpenAd(ad);
        AdHelper.setAppOpenLoadTime(System.currentTimeMillis());
        AdHelper.setAppOpenLoading(false);
        if (this.loaded != null) {
            this.loaded.invoke();
        }
        // Only successful loads count toward the daily request limit.
        AdHelper.INSTANCE.incrementCounter("number_request");
        AdTracker.trackLoad(AdTracker.INSTANCE, ad.getResponseInfo(), "openAd", null, this.reqId, 4, null);
        ad.setOnPaidEventListener(new AdTracker.PaidEventListener(ad));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        q_2.f(loadAdError, "loadAdError");
        Log.d("MXL", "app open failed to load: " + loadAdError.getMessage());
        // Any previously cached app open ad stays cached on failure.
        AdHelper.setAppOpenLoading(false);
        if (this.failed != null) {
            this.failed.invoke();
        }
        AdTracker.INSTANCE.trackLoadError(loadAdError.getResponseInfo(), "openAd", loadAdError.getMessage(), this.reqId);
    }
}
