/*
 * Adapts a Kotlin () -> Unit slot to a one-argument callback. Each invoke passes the constant
 * through invokeUnit and returns Unit, and nothing is kept between calls, so every invocation
 * reports again.
 */
package e5;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Reports 1, the interstitial result of loadAds, once the fallback load succeeds.
 */
public final class InterstitialLoadedCallback extends Lambda implements Function0 {
    public final Function1 loaded;

    public InterstitialLoadedCallback(Function1 loaded) {
        super(0);
        this.loaded = loaded;
    }

    @Override
    public Object invoke() {
        this.invokeUnit();
        return Unit.INSTANCE;
    }

    public final void invokeUnit() {
        this.loaded.invoke(1);
    }
}
