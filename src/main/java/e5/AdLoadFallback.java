/*
 * Second stage of loadAds, used as the failure callback of its app-open load. It requests an
 * interstitial instead, with loaded wrapped in InterstitialLoadedCallback, and passes the caller's
 * failed on. So failed runs only when this load is also refused or fails.
 */
package e5;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class AdLoadFallback extends Lambda implements Function0 {
    public final Context context;
    public final Function0 failed;
    public final Function1 loaded;

    public AdLoadFallback(Context context, Function0 failed, Function1 loaded) {
        super(0);
        this.context = context;
        this.failed = failed;
        this.loaded = loaded;
    }

    @Override
    public Object invoke() {
        this.invokeUnit();
        return Unit.INSTANCE;
    }

    public final void invokeUnit() {
        AdHelper.INSTANCE.loadInterstitialAd(this.context, new InterstitialLoadedCallback(this.loaded), this.failed);
    }
}
