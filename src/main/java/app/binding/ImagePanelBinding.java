package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.DrawableRes;
import d2.a_2;
import d2.b_2;

/**
 * Typed view references for a layout whose root is a LinearLayout. There are no inflate methods,
 * so this only wraps a view that already exists.
 */
public final class ImagePanelBinding implements a_2 {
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
     * Fails on the first child whose lookup returns null and reports that ID. A view that is found
     * but has the wrong type throws ClassCastException at its cast.
     */
    public static ImagePanelBinding bind(View view) {
        int id = DrawableRes.first_icon;
        ImageView firstIcon = (ImageView) b_2.a(view, id);
        if (firstIcon != null) {
            id = DrawableRes.row_layout;
            LinearLayout rowLayout = (LinearLayout) b_2.a(view, id);
            if (rowLayout != null) {
                id = DrawableRes.desc_text;
                TextView descText = (TextView) b_2.a(view, id);
                if (descText != null) {
                    id = DrawableRes.sub_text;
                    TextView subText = (TextView) b_2.a(view, id);
                    if (subText != null) {
                        return new ImagePanelBinding((LinearLayout) view, firstIcon, rowLayout, descText, subText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout b() {
        return root;
    }
}
