package e5;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import jb.a_2;

import kb.q_2;

/**
 * Forwards banner load results. Banner clicks are only logged and touch no counter, so they never
 * affect the daily click limit.
 */
public final class BannerAdListener extends AdListener {
    public final a_2 onFailed;
    public final a_2 onLoaded;

    public BannerAdListener(a_2 onFailed, a_2 onLoaded) {
        this.onFailed = onFailed;
        this.onLoaded = onLoaded;
    }

    @Override
    public void onAdClicked() {
        Log.d("MXL", "banner Ad clicked.");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        q_2.f(loadAdError, "loadAdError");
        Log.d("MXL", "banner Ad failed to load: " + loadAdError.getMessage());
        if (this.onFailed != null) {
            this.onFailed.invoke();
        }
    }

    @Override
    public void onAdLoaded() {
        Log.d("MXL", "banner Ad loaded.");
        if (this.onLoaded != null) {
            this.onLoaded.invoke();
        }
    }
}
