/*
 * Creation always goes through bind. bind looks up thirteen children under a LinearLayout root,
 * one after another, and returns the binding only when all of them exist. Otherwise it throws a
 * NullPointerException with the resource name of the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

/**
 * Binding for activity_large_file_clean: the filter bar (type, size, time), the file list, the
 * DELETE button, the empty view and the loading view.
 */
public final class ActivityLargeFileCleanBinding implements ViewBinding {
    /**
     * Every field is set once in the constructor and never changes, so a binding stays tied to the
     * one view tree it was built from.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout flAd;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final LinearLayout llFilter;
    @NonNull
    public final LinearLayout llType;
    @NonNull
    public final LinearLayout llSize;
    @NonNull
    public final LinearLayout llTime;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final RecyclerView rvFiles;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final ProgressBar viewLoading;

    public ActivityLargeFileCleanBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAd,
            @NonNull ImageView btnBack, @NonNull LinearLayout llFilter,
            @NonNull LinearLayout llType, @NonNull LinearLayout llSize,
            @NonNull LinearLayout llTime, @NonNull TextView tvType, @NonNull TextView tvSize,
            @NonNull TextView tvTime, @NonNull RecyclerView rvFiles, @NonNull TextView tvDelete,
            @NonNull LinearLayout llEmpty, @NonNull ProgressBar viewLoading) {
        this.rootView = rootView;
        this.flAd = flAd;
        this.btnBack = btnBack;
        this.llFilter = llFilter;
        this.llType = llType;
        this.llSize = llSize;
        this.llTime = llTime;
        this.tvType = tvType;
        this.tvSize = tvSize;
        this.tvTime = tvTime;
        this.rvFiles = rvFiles;
        this.tvDelete = tvDelete;
        this.llEmpty = llEmpty;
        this.viewLoading = viewLoading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLargeFileCleanBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML produce no layout params
        // until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLargeFileCleanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and is added to parent by hand only when
        // attachToParent is true, so attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_large_file_clean, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLargeFileCleanBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; the labelled block below breaks out on the first
        // null and leaves this set for the message.
        int id;
        missingId:
        {
            // Order matters only for the error: if both fl_ad and tv_delete were absent, the
            // exception names fl_ad, since the lookups stop at the first failure.
            id = R.id.fl_ad;
            FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
            if (flAd == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            // Each lookup searches the views below rootView, not rootView itself, so a view's
            // depth in the layout does not matter.
            id = R.id.ll_filter;
            LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
            if (llFilter == null) {
                break missingId;
            }
            id = R.id.ll_type;
            LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
            if (llType == null) {
                break missingId;
            }
            id = R.id.ll_size;
            LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
            if (llSize == null) {
                break missingId;
            }
            id = R.id.ll_time;
            LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
                break missingId;
            }
            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }
            id = R.id.tv_size;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.rv_files;
            RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
            if (rvFiles == null) {
                break missingId;
            }
            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }
            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }
            id = R.id.view_loading;
            ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, id);
            if (viewLoading == null) {
                break missingId;
            }
            // The cast needs the layout's root to be a LinearLayout; a different root class throws
            // ClassCastException here instead of the NullPointerException below.
            return new ActivityLargeFileCleanBinding((LinearLayout) rootView, flAd, btnBack,
                    llFilter, llType, llSize, llTime, tvType, tvSize, tvTime, rvFiles, tvDelete,
                    llEmpty, viewLoading);
        }
        // Reached only by a break; getResourceName turns the int ID into its resource name, so the
        // message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
