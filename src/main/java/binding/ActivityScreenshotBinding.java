/*
 * Maps the activity_screenshot layout to typed fields. inflate creates the layout unattached, adds
 * it to the parent only on request, and gives its root to bind; bind checks seven required
 * children in order and throws a NullPointerException naming the first id that is missing. A
 * returned binding therefore always has every field set, and getRoot is its LinearLayout root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * View binding for the activity_screenshot layout.
 */
public final class ActivityScreenshotBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView ivBack;

    @NonNull
    public final ImageView ivSelectAll;

    @NonNull
    public final TextView tvClean;

    @NonNull
    public final RecyclerView rvScreenshot;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final FrameLayout flAd;

    public ActivityScreenshotBinding(@NonNull LinearLayout root, @NonNull TextView ivBack, @NonNull ImageView ivSelectAll, @NonNull TextView tvClean, @NonNull RecyclerView rvScreenshot, @NonNull TextView tvSize, @NonNull TextView tvUnit, @NonNull FrameLayout flAd) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivSelectAll = ivSelectAll;
        this.tvClean = tvClean;
        this.rvScreenshot = rvScreenshot;
        this.tvSize = tvSize;
        this.tvUnit = tvUnit;
        this.flAd = flAd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor sized against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScreenshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the return value the layout root, which bind below expects;
        // attaching happens by hand afterwards.
        View root = inflater.inflate(R.layout.activity_screenshot, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScreenshotBinding bind(@NonNull View rootView) {
        // Remembers the id of the current lookup for the error message after a break.
        int id;
        // Each null result jumps out of this block, skipping the constructor call and reaching the
        // throw.
        missingId:
        {
            id = R.id.ivBack;
            // ivBack is a TextView in this layout; a different view type under the id causes a
            // ClassCastException on assignment.
            TextView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivSelectAll;
            ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectAll == null) {
                break missingId;
            }

            id = R.id.tvClean;
            TextView tvClean = ViewBindings.findChildViewById(rootView, id);
            if (tvClean == null) {
                break missingId;
            }

            id = R.id.rvScreenshot;
            RecyclerView rvScreenshot = ViewBindings.findChildViewById(rootView, id);
            if (rvScreenshot == null) {
                break missingId;
            }

            id = R.id.tvSize;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tvUnit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.flAd;
            // The FrameLayout flAd is required like every other field, so removing it from the
            // layout makes bind throw.
            FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
            if (flAd == null) {
                break missingId;
            }

            // The root element must be a LinearLayout for this cast to succeed.
            return new ActivityScreenshotBinding((LinearLayout) rootView, ivBack, ivSelectAll, tvClean, rvScreenshot, tvSize, tvUnit, flAd);
        }
        // Gives the package-qualified resource name, such as the package followed by ":id/tvUnit".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
