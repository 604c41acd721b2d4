/*
 * Renders a native ad into a layout inflated fresh on each setNativeAd. The ad's assets are copied
 * into the card's views, and those views are registered as the ad's asset views. The old content
 * is then removed and the new root added, and only after that is the ad handed to the base class.
 */
package e5;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.binding.ItemCardBinding;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The card a native ad is shown in: layoutId (an item_card layout) is inflated into the ad view and
 * the ad's headline, body, call to action and icon are put into its views.
 */
public final class NativeAdCard extends NativeAdView {
    public final int layoutId;

    public NativeAdCard(Context context, int layoutId, AttributeSet attrs) {
        super(context, attrs);
        this.layoutId = layoutId;
    }

    @Override
    public void setNativeAd(NativeAd ad) {
        // Inflated without attaching, so the root can be added after removeAllViews clears the
        // previous ad's layout.
        final ItemCardBinding binding = ItemCardBinding.bind(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
        binding.headlineText.setText(ad.getHeadline());
        binding.bodyText.setText(ad.getBody());
        binding.callToActionButton.setText(ad.getCallToAction());
        // An ad without an icon leaves the image view empty, but the view is still registered as
        // the icon view.
        if (ad.getIcon() != null) {
            binding.iconImage.setImageDrawable(ad.getIcon().getDrawable());
        }
        setHeadlineView(binding.headlineText);
        setBodyView(binding.bodyText);
        setCallToActionView(binding.callToActionButton);
        setIconView(binding.iconImage);
        removeAllViews();
        addView(binding.rootView);
        // The base call comes last, once the asset views are registered and in the hierarchy, so
        // the ad is bound to the views now shown.
        super.setNativeAd(ad);
    }
}
