/*
 * Resolves an existing LinearLayout view tree into one ImageView, one nested LinearLayout and two
 * TextViews. bind is the only entry point, so inflation happens outside this class. It looks the
 * children up in order and throws, naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.IdRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImagePanelBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView firstIcon;

    public final LinearLayout rowLayout;

    public final TextView descText;

    public final TextView subText;

    public ImagePanelBinding(LinearLayout root, ImageView firstIcon, LinearLayout rowLayout, TextView descText, TextView subText) {
        this.root = root;
        this.firstIcon = firstIcon;
        this.rowLayout = rowLayout;
        this.descText = descText;
        this.subText = subText;
    }

    /**
     * Order is first_icon, row_layout, desc_text, sub_text. first_icon and desc_text are ids other
     * bindings here also use, so the ids are shared across layouts and only the tree passed in is
     * searched.
     */
    public static ImagePanelBinding bind(View view) {
        int id = IdRes.first_icon;
        ImageView firstIcon = ViewBindings.findChildViewById(view, id);
        if (firstIcon != null) {
            id = IdRes.row_layout;
            LinearLayout rowLayout = ViewBindings.findChildViewById(view, id);
            if (rowLayout != null) {
                id = IdRes.desc_text;
                TextView descText = ViewBindings.findChildViewById(view, id);
                if (descText != null) {
                    id = IdRes.sub_text;
                    TextView subText = ViewBindings.findChildViewById(view, id);
                    if (subText != null) {
                        // Throws ClassCastException if view is not a LinearLayout.
                        return new ImagePanelBinding((LinearLayout) view, firstIcon, rowLayout, descText, subText);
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
