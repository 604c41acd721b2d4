/*
 * Wraps the views of an already inflated app.binding.PrepareScanBinding and looks none of them up
 * itself. inflate lets that binding inflate and find the views, then hands its root and seven
 * views to the constructor in a fixed order. Both objects hold the same view instances, so a
 * change made through one shows through the other.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for prepare_scan under the names PrepareScanAt2 reads: the ad frame, three rotating
 * rings, the scanning and the completed animations, and the status text. The views are found by
 * app.binding.PrepareScanBinding, the same screen's binding under PrepareScanActivity's names.
 */
public final class PrepareScanBinding implements ViewBinding {
    /**
     * The same root the wrapped binding returns from getRoot; getRoot here gives it back
     * unchanged.
     */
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
    public final LottieAnimationView lottieScanning;
    @NonNull
    public final LottieAnimationView lottieCompleted;
    @NonNull
    public final TextView tvStatus;

    /**
     * Takes the views as given and checks nothing at run time, so passing them out of order would,
     * for example, bind the second ring as circleFirst.
     */
    public PrepareScanBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout idFlAd,
            @NonNull ImageView circleFirst, @NonNull ImageView circleSecond, @NonNull ImageView circleThird,
            @NonNull LottieAnimationView lottieScanning,
            @NonNull LottieAnimationView lottieCompleted, @NonNull TextView tvStatus) {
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
        // The fully qualified name is needed because this class has the same simple name as the
        // one it wraps.
        app.binding.PrepareScanBinding views = app.binding.PrepareScanBinding.inflate(inflater);
        // The mapping is by position: ring1 to ring3 become circleFirst to circleThird,
        // scanAnimation becomes lottieScanning, completeAnimation becomes lottieCompleted and
        // statusText becomes tvStatus.
        return new PrepareScanBinding(views.getRoot(), views.idFlAd, views.ring1, views.ring2, views.ring3, views.scanAnimation,
                views.completeAnimation, views.statusText);
    }
}
