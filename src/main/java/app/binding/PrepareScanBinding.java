/*
 * Binds the inflated prepare_scan layout to typed fields: the ad frame, three ring images, two
 * animation views and a status line. inflate and bind share one path: inflate builds the views and
 * hands the root to bind. bind resolves the seven children in field order and either returns a
 * binding with all of them set or throws, naming the first one absent. The root view must be a
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.R;

/**
 * Binding for prepare_scan: the ad frame, three rotating rings, the scanning and the completed
 * animations, and the status text.
 */
public final class PrepareScanBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout idFlAd;
    @NonNull
    public final ImageView ring1;
    @NonNull
    public final ImageView ring2;
    @NonNull
    public final ImageView ring3;
    @NonNull
    public final LottieAnimationView scanAnimation;
    @NonNull
    public final LottieAnimationView completeAnimation;
    @NonNull
    public final TextView statusText;

    public PrepareScanBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout idFlAd,
            @NonNull ImageView ring1, @NonNull ImageView ring2, @NonNull ImageView ring3,
            @NonNull LottieAnimationView scanAnimation,
            @NonNull LottieAnimationView completeAnimation, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.idFlAd = idFlAd;
        this.ring1 = ring1;
        this.ring2 = ring2;
        this.ring3 = ring3;
        this.scanAnimation = scanAnimation;
        this.completeAnimation = completeAnimation;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrepareScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's own layout_ attributes are not turned into layout
        // params until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrepareScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only for building layout params; the root is attached, if asked, by
        // addView below, so bind always sees the same root either way.
        View root = inflater.inflate(R.layout.prepare_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrepareScanBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is left early on the first null lookup; because id is set before each
        // lookup, it then still holds the missing view's id. Example: if ring2 is absent, idFlAd
        // and ring1 are found, the break happens with id equal to R.id.ring2, and the later four
        // views are never looked up.
        missingId:
        {
            id = R.id.id_fl_ad;
            FrameLayout idFlAd = ViewBindings.findChildViewById(rootView, id);
            if (idFlAd == null) {
                break missingId;
            }
            id = R.id.ring1;
            ImageView ring1 = ViewBindings.findChildViewById(rootView, id);
            if (ring1 == null) {
                break missingId;
            }
            id = R.id.ring2;
            ImageView ring2 = ViewBindings.findChildViewById(rootView, id);
            if (ring2 == null) {
                break missingId;
            }
            id = R.id.ring3;
            ImageView ring3 = ViewBindings.findChildViewById(rootView, id);
            if (ring3 == null) {
                break missingId;
            }
            id = R.id.scan_animation;
            LottieAnimationView scanAnimation = ViewBindings.findChildViewById(rootView, id);
            if (scanAnimation == null) {
                break missingId;
            }
            id = R.id.complete_animation;
            LottieAnimationView completeAnimation = ViewBindings.findChildViewById(rootView, id);
            if (completeAnimation == null) {
                break missingId;
            }
            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeeded; the cast fails with
            // ClassCastException for a root of another type.
            return new PrepareScanBinding((LinearLayout) rootView, idFlAd, ring1, ring2, ring3,
                    scanAnimation, completeAnimation, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so callers never receive a
        // partly bound screen.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
