/*
 * Turns the screen layout into fifteen typed references rooted at a ConstraintLayout. Besides the
 * animations, these are three FrameLayouts, a nested ConstraintLayout, a LinearLayoutCompat, a
 * ScrollView, an AppCompatImageView, a RecyclerView, three TextViews and a plain View. inflate
 * builds the tree from the layout and passes its root to bind. bind walks fourteen ids in a fixed
 * order, stopping at the first that is absent and throwing with its name. Once built, the binding
 * only exposes the fields and getRoot, and holds no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.res.IdRes;
import app.res.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed view references for the screen layout, rooted at a ConstraintLayout. It holds two
 * animation views: backgroundAnim and loadingAnim are both LottieAnimationView, and each lookup
 * checks that type.
 */
public final class ScreenBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout headerFrame;

    public final LottieAnimationView backgroundAnim;

    /**
     * Declared as plain View, so the lookup accepts whatever view type carries mask_view.
     */
    public final View maskView;

    /**
     * A ConstraintLayout found under content_layout below root. The lookup covers the children of
     * the view passed to bind, so the root itself is not a candidate.
     */
    public final ConstraintLayout contentLayout;

    public final TextView statusText;

    public final FrameLayout bottomFrame;

    public final LinearLayoutCompat buttonLayout;

    public final FrameLayout resultFrame;

    public final LottieAnimationView loadingAnim;

    public final ScrollView scrollView;

    public final AppCompatImageView backImage;

    public final RecyclerView resultList;

    public final TextView progressText;

    public final TextView contentText;

    public ScreenBinding(ConstraintLayout root, FrameLayout headerFrame, LottieAnimationView backgroundAnim, View maskView, ConstraintLayout contentLayout, TextView statusText, FrameLayout bottomFrame, LinearLayoutCompat buttonLayout, FrameLayout resultFrame, LottieAnimationView loadingAnim, ScrollView scrollView, AppCompatImageView backImage, RecyclerView resultList, TextView progressText, TextView contentText) {
        this.root = root;
        this.headerFrame = headerFrame;
        this.backgroundAnim = backgroundAnim;
        this.maskView = maskView;
        this.contentLayout = contentLayout;
        this.statusText = statusText;
        this.bottomFrame = bottomFrame;
        this.buttonLayout = buttonLayout;
        this.resultFrame = resultFrame;
        this.loadingAnim = loadingAnim;
        this.scrollView = scrollView;
        this.backImage = backImage;
        this.resultList = resultList;
        this.progressText = progressText;
        this.contentText = contentText;
    }

    /**
     * Fourteen lookups run from header_frame down to content_text, each nested in the success of
     * the one before it. Because id is assigned just before each lookup, the id left after a
     * failure is the failing one. With all views up to result_frame present and loading_anim
     * absent, the exception names loading_anim and the remaining five ids are not searched.
     */
    public static ScreenBinding bind(View view) {
        int id = IdRes.header_frame;
        FrameLayout headerFrame = ViewBindings.findChildViewById(view, id);
        if (headerFrame != null) {
            id = IdRes.background_anim;
            LottieAnimationView backgroundAnim = ViewBindings.findChildViewById(view, id);
            if (backgroundAnim != null) {
                id = IdRes.mask_view;
                View maskView = ViewBindings.findChildViewById(view, id);
                if (maskView != null) {
                    id = IdRes.content_layout;
                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
                    if (contentLayout != null) {
                        id = IdRes.status_text;
                        TextView statusText = ViewBindings.findChildViewById(view, id);
                        if (statusText != null) {
                            id = IdRes.bottom_frame;
                            FrameLayout bottomFrame = ViewBindings.findChildViewById(view, id);
                            if (bottomFrame != null) {
                                id = IdRes.button_layout;
                                // Assigning to a LinearLayoutCompat casts the found view at run
                                // time. A plain LinearLayout under button_layout therefore throws
                                // ClassCastException rather than the missing-view error.
                                LinearLayoutCompat buttonLayout = ViewBindings.findChildViewById(view, id);
                                if (buttonLayout != null) {
                                    id = IdRes.result_frame;
                                    FrameLayout resultFrame = ViewBindings.findChildViewById(view, id);
                                    if (resultFrame != null) {
                                        id = IdRes.loading_anim;
                                        LottieAnimationView loadingAnim = ViewBindings.findChildViewById(view, id);
                                        if (loadingAnim != null) {
                                            id = IdRes.scroll_view;
                                            ScrollView scrollView = ViewBindings.findChildViewById(view, id);
                                            if (scrollView != null) {
                                                id = IdRes.back_image;
                                                AppCompatImageView backImage = ViewBindings.findChildViewById(view, id);
                                                if (backImage != null) {
                                                    id = IdRes.result_list;
                                                    RecyclerView resultList = ViewBindings.findChildViewById(view, id);
                                                    if (resultList != null) {
                                                        id = IdRes.progress_text;
                                                        TextView progressText = ViewBindings.findChildViewById(view, id);
                                                        if (progressText != null) {
                                                            id = IdRes.content_text;
                                                            TextView contentText = ViewBindings.findChildViewById(view, id);
                                                            if (contentText != null) {
                                                                // The cast makes ConstraintLayout a requirement on
                                                                // the view passed in, checked only after all
                                                                // fourteen children are found.
                                                                return new ScreenBinding((ConstraintLayout) view, headerFrame, backgroundAnim, maskView, contentLayout, statusText, bottomFrame, buttonLayout, resultFrame, loadingAnim, scrollView, backImage, resultList, progressText, contentText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Built only on a failed check. view.getResources resolves id to its full resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and does not attach, so the caller gets a detached root to add or
     * set as content later.
     */
    public static ScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against viewGroup with attachToRoot false yields the layout's own root, which
        // bind needs, with layout params made for that parent. Adding it is left to the next step,
        // so the same call serves both cases.
        View root = layoutInflater.inflate(LayoutRes.screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * The narrowed return type gives callers the ConstraintLayout without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
