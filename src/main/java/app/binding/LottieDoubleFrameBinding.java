/*
 * Inflates or binds the lottieDoubleFrame layout. It collects a frame container, two Lottie
 * animation views and a text view found by ID, plus the root LinearLayoutCompat. The inflate
 * methods build the tree unattached, optionally add it to a parent, and delegate to bind. bind
 * stops at the first missing ID with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layouts;
import res.ViewIds;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for the {@code Layouts.lottieDoubleFrame} layout.
 */
public final class LottieDoubleFrameBinding implements ViewBinding {

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final LottieAnimationView secondAnimationView;

    /**
     * Set from the root view in bind, so it is the same object as root.
     */
    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final TextView titleView;

    public LottieDoubleFrameBinding(@NonNull LinearLayoutCompat root,
                                    @NonNull FrameLayout container,
                                    @NonNull LottieAnimationView animationView,
                                    @NonNull LottieAnimationView secondAnimationView,
                                    @NonNull LinearLayoutCompat contentLayout,
                                    @NonNull TextView titleView) {
        this.root = root;
        this.container = container;
        this.animationView = animationView;
        this.secondAnimationView = secondAnimationView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }

    @NonNull
    public static LottieDoubleFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation. The view is added with addView when
     * attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static LottieDoubleFrameBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        View root = inflater.inflate(Layouts.lottieDoubleFrame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Lookups follow field order. Each one stores its ID in id first, so a null result can break
     * out and still report which ID was missing.
     */
    @NonNull
    public static LottieDoubleFrameBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = ViewIds.secondAnimationView;
            LottieAnimationView secondAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (secondAnimationView == null) {
                break missingId;
            }

            // This cast comes before the text lookup. A root of another class throws
            // ClassCastException here, even if ViewIds.textView would also be missing.
            LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

            // The field titleView is filled from ViewIds.textView, the same ID that
            // LottieFrameBinding and LottieSimpleBinding use for their text fields.
            id = ViewIds.textView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new LottieDoubleFrameBinding((LinearLayoutCompat) rootView, container, animationView, secondAnimationView,
                    contentLayout, titleView);
        }
        // Only reached by a break. getResourceName converts the failing ID in id, such as
        // ViewIds.secondAnimationView, into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
