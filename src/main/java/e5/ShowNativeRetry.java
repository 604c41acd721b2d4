/*
 * Loaded callback for the native load that showNativeAd starts on an empty queue. onNativeAdLoaded
 * queues the ad before running this, so the re-entered showNativeAd, with isRetry true, can poll
 * that ad after checking the switch and the native cap again.
 */
package e5;

import android.app.Activity;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ShowNativeRetry extends Lambda implements Function0 {
    public final Activity activity;
    public final ViewGroup parent;
    public final int layoutId;
    public final boolean isEnabled;

    public ShowNativeRetry(Activity activity, ViewGroup parent, int layoutId, boolean isEnabled) {
        super(0);
        this.activity = activity;
        this.parent = parent;
        this.layoutId = layoutId;
        this.isEnabled = isEnabled;
    }

    @Override
    public Object invoke() {
        this.invokeUnit();
        return Unit.INSTANCE;
    }

    public final void invokeUnit() {
        AdHelper.INSTANCE.showNativeAd(this.activity, this.parent, this.layoutId, this.isEnabled, true);
    }
}
