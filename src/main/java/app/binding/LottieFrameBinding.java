/*
 * Inflates or binds the lottieFrame layout and holds its root LinearLayoutCompat plus a frame
 * container, two Lottie animation views and a text view. bind looks these up with the same four
 * IDs, in the same order, as LottieSimpleBinding; the differences are the field names and the
 * layout inflated. A missing view aborts binding with a NullPointerException naming its ID.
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
 * View binding for the {@code Layouts.lottieFrame} layout.
 */
public final class LottieFrameBinding implements ViewBinding {

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final FrameLayout idFlAd;

    @NonNull
    public final LottieAnimationView idLoadingAnim;

    @NonNull
    public final LottieAnimationView idCompletedAnim;

    @NonNull
    public final TextView idTvStatus;

    /**
     * Parameter names differ from the fields they fill: container goes to idFlAd, animationView to
     * idLoadingAnim, secondAnimationView to idCompletedAnim, and titleView to idTvStatus.
     */
    public LottieFrameBinding(@NonNull LinearLayoutCompat root,
                              @NonNull FrameLayout container,
                              @NonNull LottieAnimationView animationView,
                              @NonNull LottieAnimationView secondAnimationView,
                              @NonNull TextView titleView) {
        this.root = root;
        this.idFlAd = container;
        this.idLoadingAnim = animationView;
        this.idCompletedAnim = secondAnimationView;
        this.idTvStatus = titleView;
    }

    @NonNull
    public static LottieFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflation never attaches, and parent is used for layout params only. addView runs only when
     * attachToParent is true, so a null parent is acceptable only with attachToParent false.
     */
    @NonNull
    public static LottieFrameBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        View root = inflater.inflate(Layouts.lottieFrame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * id is reassigned before every lookup, so the break-out path can name the ID that returned
     * null.
     */
    @NonNull
    public static LottieFrameBinding bind(@NonNull View rootView) {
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
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root is cast to LinearLayoutCompat only once all four children are found.
            return new LottieFrameBinding((LinearLayoutCompat) rootView, container, animationView, secondAnimationView, titleView);
        }
        // For example, a layout without the text view leaves id at ViewIds.textView, which
        // getResourceName turns into the resource name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
