package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.DrawableRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed view references for a layout whose root is a LinearLayout. There are no inflate methods,
 * so this only wraps a view that already exists.
 */
public final class ImagePanelBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView iconImage;

    public final LinearLayout rowLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public ImagePanelBinding(LinearLayout root, ImageView iconImage, LinearLayout rowLayout, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.iconImage = iconImage;
        this.rowLayout = rowLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Fails on the first child whose lookup returns null and reports that ID. A view that is found
     * but has the wrong type throws ClassCastException at its cast.
     */
    public static ImagePanelBinding bind(View view) {
        int id = DrawableRes.first_icon;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconImage != null) {
            id = DrawableRes.row_layout;
            LinearLayout rowLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowLayout != null) {
                id = DrawableRes.desc_text;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = DrawableRes.sub_text;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        return new ImagePanelBinding((LinearLayout) view, iconImage, rowLayout, titleText, subtitleText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
