/*
 * A Function0 adapter that forwards a load event to a one-argument callback with a fixed value;
 * invoke delegates to invokeUnit and returns Unit, as a Kotlin () -> Unit requires.
 */
package e5;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Reports 0, the app open result of loadAds, once the app open ad loads.
 */
public final class AppOpenLoadedCallback extends Lambda implements Function0 {
    public final Function1 loaded;

    public AppOpenLoadedCallback(Function1 loaded) {
        super(0);
        this.loaded = loaded;
    }

    @Override
    public Object invoke() {
        this.invokeUnit();
        return Unit.INSTANCE;
    }

    public final void invokeUnit() {
        this.loaded.invoke(0);
    }
}
