/*
 * Lets showAppOpenAd pass an optional onFailed where a failure callback is needed. Invoking it
 * runs onFailed if there is one; otherwise it does nothing and returns null.
 */
package e5;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NullSafeCallback extends Lambda implements Function0 {
    public final Function0 onFailed;

    public NullSafeCallback(Function0 onFailed) {
        super(0);
        this.onFailed = onFailed;
    }

    @Override
    public final Unit invoke() {
        Function0 callback = this.onFailed;
        return callback != null ? (Unit) callback.invoke() : null;
    }
}
