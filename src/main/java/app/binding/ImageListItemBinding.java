package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

/**
 * Binding for item_image_list: a thumbnail cell with its select mark.
 */
public final class ImageListItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView selectIcon;

    public ImageListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
            @NonNull ImageView selectIcon) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.selectIcon = selectIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.select_icon;
            ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectIcon == null) {
                break missingId;
            }
            return new ImageListItemBinding((FrameLayout) rootView, imageView, selectIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
