package e5;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.android.gms.ads.AdSize;

import jb.a_2;

import kb.q_2;

public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Context context;
    public final ViewGroup container;
    public final String placement;
    public final a_2 onLoaded;
    public final a_2 onFailed;

    public BannerLayoutListener(Context context, ViewGroup container, String placement, a_2 onLoaded, a_2 onFailed) {
        this.context = context;
        this.container = container;
        this.placement = placement;
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
    }

    @Override
    public void onGlobalLayout() {
        // Width is converted from pixels to dp, for example 1080 px at density 2.75 gives 392 dp.
        float density = this.context.getResources().getDisplayMetrics().density;
        int width = (int)(this.container.getWidth() / density);
        AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.context, width);
        q_2.e(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026AdaptiveBannerAdSize(...)");
        AdHelper.INSTANCE.loadBanner(this.context, this.container, currentOrientationAnchoredAdaptiveBannerAdSize, this.placement, this.onLoaded, this.onFailed);
        // Removed after the first call so later layout passes do not load more banners.
        this.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
