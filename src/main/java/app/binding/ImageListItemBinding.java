/*
 * Binds a cell made of an image and a select icon inside a FrameLayout root. bind checks
 * imageView, then selectIcon, and throws naming the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * View binding for the bound (not inflated) row layout.
 */
public final class ImageListItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView selectIcon;

    public ImageListItemBinding(@NonNull FrameLayout root, @NonNull ImageView imageView, @NonNull ImageView selectIcon) {
        this.root = root;
        this.imageView = imageView;
        this.selectIcon = selectIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageListItemBinding bind(@NonNull View rootView) {
        // Kept current before each lookup, so the error path knows which ID failed.
        int id;
        missingId:
        {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.selectIcon;
            ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectIcon == null) {
                break missingId;
            }

            // Both children exist here; the root must be a FrameLayout, unlike the LinearLayout
            // root of the grid cell binding.
            return new ImageListItemBinding((FrameLayout) rootView, imageView, selectIcon);
        }
        // Only a break reaches this point; the int ID is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
