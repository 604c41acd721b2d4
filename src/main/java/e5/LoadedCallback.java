package e5;

import jb.a_2;
import jb.l_2;

import kb.r_2;

import wa.g0_2;

/**
 * Reports 0, the app open result of loadAds, once the app open ad loads.
 */
public final class LoadedCallback extends r_2 implements a_2 {
    public final l_2 loaded;

    public LoadedCallback(l_2 loaded) {
        super(0);
        this.loaded = loaded;
    }

    @Override
    public Object invoke() {
        this.invokeUnit();
        return g0_2.a;
    }

    public final void invokeUnit() {
        this.loaded.invoke(0);
    }
}
