package databinding;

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

import com.lorvono.junk.app.view.XmlLottieAnimationView;

import app.res.R;

/**
 * Binding for prepare_scan under the names PrepareScanAt2 reads: the ad frame, three rotating
 * rings, the scanning and the completed animations, and the status text.
 */
public final class PrepareScanBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout idFlAd;
    @NonNull
    public final ImageView circleFirst;
    @NonNull
    public final ImageView circleSecond;
    @NonNull
    public final ImageView circleThird;
    @NonNull
    public final XmlLottieAnimationView lottieScanning;
    @NonNull
    public final XmlLottieAnimationView lottieCompleted;
    @NonNull
    public final TextView tvStatus;

    public PrepareScanBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout idFlAd,
            @NonNull ImageView circleFirst, @NonNull ImageView circleSecond, @NonNull ImageView circleThird,
            @NonNull XmlLottieAnimationView lottieScanning,
            @NonNull XmlLottieAnimationView lottieCompleted, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.idFlAd = idFlAd;
        this.circleFirst = circleFirst;
        this.circleSecond = circleSecond;
        this.circleThird = circleThird;
        this.lottieScanning = lottieScanning;
        this.lottieCompleted = lottieCompleted;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrepareScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrepareScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.prepare_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrepareScanBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.id_fl_ad;
            FrameLayout idFlAd = ViewBindings.findChildViewById(rootView, id);
            if (idFlAd == null) {
                break missingId;
            }
            id = R.id.ring1;
            ImageView circleFirst = ViewBindings.findChildViewById(rootView, id);
            if (circleFirst == null) {
                break missingId;
            }
            id = R.id.ring2;
            ImageView circleSecond = ViewBindings.findChildViewById(rootView, id);
            if (circleSecond == null) {
                break missingId;
            }
            id = R.id.ring3;
            ImageView circleThird = ViewBindings.findChildViewById(rootView, id);
            if (circleThird == null) {
                break missingId;
            }
            id = R.id.scan_animation;
            XmlLottieAnimationView lottieScanning = ViewBindings.findChildViewById(rootView, id);
            if (lottieScanning == null) {
                break missingId;
            }
            id = R.id.complete_animation;
            XmlLottieAnimationView lottieCompleted = ViewBindings.findChildViewById(rootView, id);
            if (lottieCompleted == null) {
                break missingId;
            }
            id = R.id.status_text;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }
            return new PrepareScanBinding((LinearLayout) rootView, idFlAd, circleFirst, circleSecond, circleThird,
                    lottieScanning, lottieCompleted, tvStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
