/*
 * Gives typed access to the back icon, the app list, the progress bar and the ad container, all
 * under a LinearLayout root. Both inflate overloads build the tree from the layout and hand it to
 * bind. bind looks up each child below the root in a fixed order. It returns a complete binding,
 * or throws for the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

/**
 * View binding for the activity_apps layout (the App Manager list).
 */
public final class ActivityAppsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvApps;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final FrameLayout flAd;

    public ActivityAppsBinding(@NonNull LinearLayout root, @NonNull ImageView ivBack, @NonNull RecyclerView rvApps,
                               @NonNull ProgressBar progress, @NonNull FrameLayout flAd) {
        this.root = root;
        this.ivBack = ivBack;
        this.rvApps = rvApps;
        this.progress = progress;
        this.flAd = flAd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAppsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating with false lets parent supply layout params without adding the view. The view
        // is added below only when asked, so the returned root is the inflated view in both cases.
        View root = inflater.inflate(R.layout.activity_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it still holds the ID that was
        // missing.
        int id;
        missingId:
        {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.rvApps;
            RecyclerView rvApps = ViewBindings.findChildViewById(rootView, id);
            if (rvApps == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.flAd;
            FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
            if (flAd == null) {
                break missingId;
            }
            // The root must be a LinearLayout; any other root class fails this cast.
            return new ActivityAppsBinding((LinearLayout) rootView, ivBack, rvApps, progress, flAd);
        }
        // The resource name makes the message readable; with only ivBack present, for example, the
        // message names the rvApps ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
