/*
 * Passes one banner's load result from loadBanner to the caller's optional onLoaded or onFailed.
 * Clicks are only logged.
 */
package e5;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener extends AdListener {
    public final Function0 onFailed;
    public final Function0 onLoaded;

    public BannerAdListener(Function0 onFailed, Function0 onLoaded) {
        this.onFailed = onFailed;
        this.onLoaded = onLoaded;
    }

    @Override
    public void onAdClicked() {
        Log.d("MXL", "banner Ad clicked.");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        Log.d("MXL", "banner Ad failed to load: " + loadAdError.getMessage());
        // Only the callback runs. The AdView that loadBanner added stays in the container.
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
