package e5;

import android.app.Activity;

import java.lang.ref.Reference;

import jb.a_2;

import kb.r_2;

import wa.g0_2;

/**
 * Runs when the load started by showInterstitialAd fails or is refused. onFailed runs first; the
 * loading dialog then closes unless the activity is finishing or destroyed.
 */
public final class DismissDialogCallback extends r_2 implements a_2 {
    public final a_2 onFailed;
    public final Activity activity;

    public DismissDialogCallback(a_2 onFailed, Activity activity) {
        super(0);
        this.onFailed = onFailed;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.invokeUnit();
        return g0_2.a;
    }

    public final void invokeUnit() {
        if (this.onFailed != null) {
            this.onFailed.invoke();
        }
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            Reference<AdDialog> reference = AdHelper.getDialogRef();
            if (reference != null) {
                AdDialog dialog = reference.get();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }
}
