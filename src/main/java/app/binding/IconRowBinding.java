package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.DrawableRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed view references for a layout with five icons, an icon row and three texts, rooted at a
 * LinearLayout. There is no inflate method, so the caller supplies an already inflated view.
 */
public final class IconRowBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView iconFirst;

    public final ImageView iconSecond;

    public final ImageView iconThird;

    public final ImageView iconFourth;

    public final ImageView iconFifth;

    public final LinearLayout listLayout;

    public final TextView labelFirst;

    public final TextView labelSecond;

    public final TextView labelThird;

    public IconRowBinding(LinearLayout root, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth, ImageView iconFifth, LinearLayout listLayout, TextView labelFirst, TextView labelSecond, TextView labelThird) {
        this.root = root;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.listLayout = listLayout;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
    }

    /**
     * Nine children are required. Each lookup reassigns id first, so the exception thrown at the
     * end names the first child that was not found, not the last one tried.
     */
    public static IconRowBinding bind(View view) {
        int id = DrawableRes.first_icon;
        ImageView iconFirst = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconFirst != null) {
            id = DrawableRes.second_icon;
            ImageView iconSecond = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconSecond != null) {
                id = DrawableRes.third_icon;
                ImageView iconThird = (ImageView) ViewBindings.findChildViewById(view, id);
                if (iconThird != null) {
                    id = DrawableRes.fourth_icon;
                    ImageView iconFourth = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (iconFourth != null) {
                        id = DrawableRes.fifth_icon;
                        ImageView iconFifth = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (iconFifth != null) {
                            id = DrawableRes.icon_layout;
                            LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (listLayout != null) {
                                id = DrawableRes.hint_text;
                                TextView labelFirst = (TextView) ViewBindings.findChildViewById(view, id);
                                if (labelFirst != null) {
                                    id = DrawableRes.tip_text;
                                    TextView labelSecond = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (labelSecond != null) {
                                        id = DrawableRes.content_text;
                                        TextView labelThird = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (labelThird != null) {
                                            // The root is cast only here, after all nine children
                                            // are found. A wrong root type throws
                                            // ClassCastException instead of the missing-view
                                            // exception.
                                            return new IconRowBinding((LinearLayout) view, iconFirst, iconSecond, iconThird, iconFourth, iconFifth, listLayout, labelFirst, labelSecond, labelThird);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
