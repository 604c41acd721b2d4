/*
 * Inflates or binds the progressLottie layout. It has a RelativeLayout root and exposes a Lottie
 * animation view, a progress bar, an image, two text views and a nested RelativeLayout. The
 * inflate methods build the tree unattached, optionally add it to a parent, and pass it to bind.
 * bind resolves the six children by ID in order and throws a NullPointerException naming the first
 * ID not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layouts;
import res.ViewIds;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for the {@code Layouts.progressLottie} layout.
 */
public final class ProgressLottieBinding implements ViewBinding {

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Looked up with ViewIds.imageView, the same ID MainListBinding uses for its imageView field.
     */
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * A separate RelativeLayout found by ViewIds.bottomLayout among the root's descendants. It is
     * a child view, not the root itself.
     */
    @NonNull
    public final RelativeLayout bottomLayout;

    public ProgressLottieBinding(@NonNull RelativeLayout root,
                                 @NonNull LottieAnimationView animationView,
                                 @NonNull ProgressBar progressBar,
                                 @NonNull ImageView iconView, @NonNull TextView titleView,
                                 @NonNull TextView subtitleView,
                                 @NonNull RelativeLayout bottomLayout) {
        this.root = root;
        this.animationView = animationView;
        this.progressBar = progressBar;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bottomLayout = bottomLayout;
    }

    @NonNull
    public static ProgressLottieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * parent shapes only the layout params at inflation. The root is attached with addView when
     * attachToParent is true, which requires parent to be non-null.
     */
    @NonNull
    public static ProgressLottieBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(Layouts.progressLottie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Each lookup assigns id first and breaks out on null, leaving id at the ID to report.
     */
    @NonNull
    public static ProgressLottieBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.progressAnimationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = ViewIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.imageView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // titleView and subtitleView come from ViewIds.titleLabel and ViewIds.subtitleLabel,
            // not from the titleTextView and subtitleTextView IDs used by the recycler bindings.
            id = ViewIds.titleLabel;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.subtitleLabel;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ViewIds.bottomLayout;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all six lookups succeed.
            return new ProgressLottieBinding((RelativeLayout) rootView, animationView, progressBar, iconView, titleView,
                    subtitleView, bottomLayout);
        }
        // For example, with only the progress bar absent, id stays ViewIds.progressBar and its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
