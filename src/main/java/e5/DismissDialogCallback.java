package e5;

import ads.CountdownDialog;
import android.app.Activity;

import java.lang.ref.Reference;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Runs when the load started by showInterstitialAd fails or is refused. The loading dialog closes
 * first (unless the activity is finishing or destroyed), then onFailed runs, which may close the page.
 */
public final class DismissDialogCallback extends Lambda implements Function0 {
    public final Function0 onFailed;
    public final Activity activity;

    public DismissDialogCallback(Function0 onFailed, Activity activity) {
        super(0);
        this.onFailed = onFailed;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.invokeUnit();
        return Unit.INSTANCE;
    }

    public final void invokeUnit() {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            Reference<CountdownDialog> reference = AdHelper.getDialogRef();
            if (reference != null) {
                CountdownDialog dialog = reference.get();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
        if (this.onFailed != null) {
            this.onFailed.invoke();
        }
    }
}
