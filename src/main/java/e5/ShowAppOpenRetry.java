/*
 * Success callback for the load that showAppOpenAd starts when no fresh ad is cached. It calls
 * showAppOpenAd again with the same activity and callbacks and isRetry true. Caps and interval are
 * checked again, but the prepare-show report is not sent twice.
 */
package e5;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ShowAppOpenRetry extends Lambda implements Function0 {
    public final Activity activity;
    public final Function0 onDismissed;
    public final Function0 onShown;
    public final Function0 onFailed;

    public ShowAppOpenRetry(Activity activity, Function0 onDismissed, Function0 onShown, Function0 onFailed) {
        super(0);
        this.activity = activity;
        this.onDismissed = onDismissed;
        this.onShown = onShown;
        this.onFailed = onFailed;
    }

    @Override
    public Object invoke() {
        this.invokeUnit();
        return Unit.INSTANCE;
    }

    public final void invokeUnit() {
        AdHelper.INSTANCE.showAppOpenAd(this.activity, this.onDismissed, this.onShown, this.onFailed, true);
    }
}
