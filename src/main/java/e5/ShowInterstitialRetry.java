package e5;

import android.app.Activity;

import jb.a_2;

import kb.r_2;

import wa.g0_2;

/**
 * Runs after an interstitial load started by showInterstitialAd succeeds. It re-enters with
 * isRetry true so the bypass is tracked once.
 */
public final class ShowInterstitialRetry extends r_2 implements a_2 {
    public final Activity activity;
    public final a_2 onDismissed;
    public final a_2 onShown;
    public final a_2 onFailed;

    public ShowInterstitialRetry(Activity activity, a_2 onDismissed, a_2 onShown, a_2 onFailed) {
        super(0);
        this.activity = activity;
        this.onDismissed = onDismissed;
        this.onShown = onShown;
        this.onFailed = onFailed;
    }

    @Override
    public Object invoke() {
        this.invokeUnit();
        return g0_2.a;
    }

    public final void invokeUnit() {
        AdHelper.INSTANCE.showInterstitialAd(this.activity, this.onDismissed, this.onShown, this.onFailed, true);
    }
}
