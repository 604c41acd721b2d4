/*
 * Loads an anchored adaptive banner once the container has been laid out and its width is known,
 * then unregisters itself.
 */
package e5;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.android.gms.ads.AdSize;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Context context;
    public final ViewGroup container;
    public final String placement;
    public final Function0 onLoaded;
    public final Function0 onFailed;

    public BannerLayoutListener(Context context, ViewGroup container, String placement, Function0 onLoaded, Function0 onFailed) {
        this.context = context;
        this.container = container;
        this.placement = placement;
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
    }

    @Override
    public void onGlobalLayout() {
        float density = this.context.getResources().getDisplayMetrics().density;
        // Converts the container width from pixels to dp, which the adaptive size needs. For
        // example, 1080 px at density 2.75 gives 392.7, cut to 392.
        int width = (int)(this.container.getWidth() / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.context, width);
        Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026AdaptiveBannerAdSize(...)");
        AdHelper.INSTANCE.loadBanner(this.context, this.container, adSize, this.placement, this.onLoaded, this.onFailed);
        // Removed after the first pass. If left in place, every later layout would replace the
        // banner with a freshly loaded one.
        this.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
