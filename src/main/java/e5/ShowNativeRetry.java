package e5;

import android.app.Activity;
import android.view.ViewGroup;

import jb.a_2;

import kb.r_2;

import wa.g0_2;

/**
 * Runs after a native load started by showNativeAd succeeds. It shows again into the same parent
 * with isRetry true.
 */
public final class ShowNativeRetry extends r_2 implements a_2 {
    public final Activity activity;
    public final ViewGroup parent;
    public final int layoutId;
    public final boolean show;

    public ShowNativeRetry(Activity activity, ViewGroup parent, int layoutId, boolean show) {
        super(0);
        this.activity = activity;
        this.parent = parent;
        this.layoutId = layoutId;
        this.show = show;
    }

    @Override
    public Object invoke() {
        this.invokeUnit();
        return g0_2.a;
    }

    public final void invokeUnit() {
        AdHelper.INSTANCE.showNativeAd(this.activity, this.parent, this.layoutId, this.show, true);
    }
}
