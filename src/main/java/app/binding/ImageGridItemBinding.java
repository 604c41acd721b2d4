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
 * Binding for item_image_grid: a file row with its icon, name, size and select mark.
 */
public final class ImageGridItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView sizeView;
    @NonNull
    public final ImageView selectIcon;

    public ImageGridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView titleView, @NonNull TextView sizeView,
            @NonNull ImageView selectIcon) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.sizeView = sizeView;
        this.selectIcon = selectIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageGridItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.size_view;
            TextView sizeView = ViewBindings.findChildViewById(rootView, id);
            if (sizeView == null) {
                break missingId;
            }
            id = R.id.select_icon;
            ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectIcon == null) {
                break missingId;
            }
            return new ImageGridItemBinding((LinearLayout) rootView, imageView, titleView, sizeView,
                    selectIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
