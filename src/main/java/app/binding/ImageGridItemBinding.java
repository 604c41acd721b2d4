/*
 * Gives typed access to a grid cell's image, title, size text and select icon under a LinearLayout
 * root. bind looks up the four children in order and returns the binding only if all exist;
 * otherwise it throws naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * View binding for the bound (not inflated) row layout.
 */
public final class ImageGridItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView sizeView;

    @NonNull
    public final ImageView selectIcon;

    public ImageGridItemBinding(@NonNull LinearLayout root, @NonNull ImageView imageView, @NonNull TextView titleView, @NonNull TextView sizeView, @NonNull ImageView selectIcon) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
        this.sizeView = sizeView;
        this.selectIcon = selectIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageGridItemBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so the throw below can name it after a break.
        int id;
        missingId:
        {
            // Order decides the message: with titleView and selectIcon both missing, titleView is
            // named.
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.sizeView;
            TextView sizeView = ViewBindings.findChildViewById(rootView, id);
            if (sizeView == null) {
                break missingId;
            }

            id = R.id.selectIcon;
            ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectIcon == null) {
                break missingId;
            }

            // A root other than LinearLayout fails this cast even when all children exist.
            return new ImageGridItemBinding((LinearLayout) rootView, imageView, titleView, sizeView, selectIcon);
        }
        // Reached only by breaking out of missingId; getResourceName turns the int into a readable
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
