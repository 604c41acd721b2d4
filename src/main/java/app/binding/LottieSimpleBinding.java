/*
 * Inflates or binds the lottieSimple layout, exposing its root LinearLayoutCompat, a frame
 * container, two Lottie animation views and a text view. The inflate methods create the tree
 * without attaching it, optionally add it to a parent, and pass the root to bind. bind resolves
 * the four children by ID in order and throws a NullPointerException naming the first one not
 * found.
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
 * View binding for the {@code Layouts.lottieSimple} layout.
 */
public final class LottieSimpleBinding implements ViewBinding {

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

    @NonNull
    public final TextView textView;

    public LottieSimpleBinding(@NonNull LinearLayoutCompat root,
                               @NonNull FrameLayout container,
                               @NonNull LottieAnimationView animationView,
                               @NonNull LottieAnimationView secondAnimationView,
                               @NonNull TextView textView) {
        this.root = root;
        this.container = container;
        this.animationView = animationView;
        this.secondAnimationView = secondAnimationView;
        this.textView = textView;
    }

    /**
     * Uses no parent, so the root gets no layout params from a container and is returned
     * unattached.
     */
    @NonNull
    public static LottieSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Passing parent while attachToRoot is false lets the inflater create layout params suited to
     * parent without adding the view. The explicit addView then attaches it if requested, and that
     * call needs a non-null parent.
     */
    @NonNull
    public static LottieSimpleBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(Layouts.lottieSimple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Child lookups search below rootView. A view of the wrong class under a matching ID ends in
     * ClassCastException, not in the missing-view error below.
     */
    @NonNull
    public static LottieSimpleBinding bind(@NonNull View rootView) {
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

            id = ViewIds.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root cast happens after every lookup, so missing children are reported before a
            // wrong root type.
            return new LottieSimpleBinding((LinearLayoutCompat) rootView, container, animationView, secondAnimationView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
