package e5;

import android.content.Context;

import jb.a_2;
import jb.l_2;

import kb.r_2;

import wa.g0_2;

/**
 * Runs when the app open load fails or is refused. It tries an interstitial instead, reporting 1
 * on success and running failed otherwise.
 */
public final class AdLoadFallback extends r_2 implements a_2 {
    public final Context context;
    public final a_2 failed;
    public final l_2 loaded;

    public AdLoadFallback(Context context, a_2 failed, l_2 loaded) {
        super(0);
        this.context = context;
        this.failed = failed;
        this.loaded = loaded;
    }

    @Override
    public Object invoke() {
        this.invokeUnit();
        return g0_2.a;
    }

    public final void invokeUnit() {
        AdHelper.INSTANCE.loadInterstitialAd(this.context, new LoadedCallbackOne(this.loaded), this.failed);
    }
}
