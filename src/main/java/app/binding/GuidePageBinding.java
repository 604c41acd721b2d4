/*
 * Binds a page's image, title, text, ad container and next button under a LinearLayout root, all
 * taken from a freshly inflated layout with no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

/**
 * View binding for one page of the first-run guide (app.page.PageFragment and TabManager).
 */
public final class GuidePageBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView guideImage;
    public final TextView guideTitle;
    public final TextView guideText;
    public final FrameLayout guideAd;
    public final TextView guideNext;

    public GuidePageBinding(LinearLayout root, ImageView guideImage, TextView guideTitle, TextView guideText,
            FrameLayout guideAd, TextView guideNext) {
        this.root = root;
        this.guideImage = guideImage;
        this.guideTitle = guideTitle;
        this.guideText = guideText;
        this.guideAd = guideAd;
        this.guideNext = guideNext;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static GuidePageBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller decides where the page goes.
        View root = inflater.inflate(R.layout.guide_page, null, false);
        // The root is cast to LinearLayout. Each ID is looked up below the root, and each result's
        // class must match the constructor parameter it fills.
        return new GuidePageBinding((LinearLayout) root, ViewBindings.findChildViewById(root, R.id.guideImage),
                ViewBindings.findChildViewById(root, R.id.guideTitle), ViewBindings.findChildViewById(root, R.id.guideText),
                ViewBindings.findChildViewById(root, R.id.guideAd), ViewBindings.findChildViewById(root, R.id.guideNext));
    }
}
