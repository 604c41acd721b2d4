package e5;

import jb.a_2;
import jb.l_2;

import kb.r_2;

import wa.g0_2;

/**
 * Reports 1, the interstitial result of loadAds, once the fallback load succeeds.
 */
public final class LoadedCallbackOne extends r_2 implements a_2 {
    public final l_2 loaded;

    public LoadedCallbackOne(l_2 loaded) {
        super(0);
        this.loaded = loaded;
    }

    @Override
    public Object invoke() {
        this.invokeUnit();
        return g0_2.a;
    }

    public final void invokeUnit() {
        this.loaded.invoke(1);
    }
}
