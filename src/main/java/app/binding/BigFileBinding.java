/*
 * Holds six required child views of one row under a LinearLayout root. There is no inflate here:
 * the caller inflates the row and passes its root to bind. bind checks every child in a fixed
 * order and either builds the binding or throws naming the first ID it did not find.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

/**
 * Binding for item_big_file: one large file with its icon or thumbnail, play mark, name, size
 * and the select mark with its click area.
 */
public final class BigFileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView sizeView;
    @NonNull
    public final ImageView selectView;
    @NonNull
    public final FrameLayout clickView;

    public BigFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull ImageView ivPlay, @NonNull TextView nameView, @NonNull TextView sizeView,
            @NonNull ImageView selectView, @NonNull FrameLayout clickView) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivPlay = ivPlay;
        this.nameView = nameView;
        this.sizeView = sizeView;
        this.selectView = selectView;
        this.clickView = clickView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BigFileBinding bind(@NonNull View rootView) {
        // Tracks which lookup is running, so the exception after the labelled block can name it.
        int id;
        missingId:
        {
            // Lookups stop at the first null: a row lacking both iv_play and click_view reports
            // iv_play.
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }
            id = R.id.name_view;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }
            id = R.id.size_view;
            TextView sizeView = ViewBindings.findChildViewById(rootView, id);
            if (sizeView == null) {
                break missingId;
            }
            id = R.id.select_view;
            ImageView selectView = ViewBindings.findChildViewById(rootView, id);
            if (selectView == null) {
                break missingId;
            }
            id = R.id.click_view;
            FrameLayout clickView = ViewBindings.findChildViewById(rootView, id);
            if (clickView == null) {
                break missingId;
            }
            // Requires a LinearLayout root; another root class fails this cast instead of reaching
            // the missing-ID path.
            return new BigFileBinding((LinearLayout) rootView, ivIcon, ivPlay, nameView, sizeView,
                    selectView, clickView);
        }
        // Only a break reaches here; the ID becomes its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
