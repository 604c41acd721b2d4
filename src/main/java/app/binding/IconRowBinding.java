/*
 * Wraps an already inflated row whose root is a LinearLayout, holding five icon ImageViews, a
 * nested icon LinearLayout and three TextViews. Only bind is offered, so the caller supplies the
 * view. bind resolves each child by id into the public final fields before getRoot or the fields
 * are used. A missing child makes bind throw rather than return a partial binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.IdRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconRowBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final ImageView fourthIcon;

    public final ImageView fifthIcon;

    /**
     * Looked up by icon_layout beneath the root, unlike root, which is the view passed to bind
     * itself.
     */
    public final LinearLayout iconLayout;

    public final TextView hintText;

    public final TextView tipText;

    public final TextView contentText;

    public IconRowBinding(LinearLayout root, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon, LinearLayout iconLayout, TextView hintText, TextView tipText, TextView contentText) {
        this.root = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.iconLayout = iconLayout;
        this.hintText = hintText;
        this.tipText = tipText;
        this.contentText = contentText;
    }

    /**
     * Nine lookups run in field order, first_icon through content_text, each nested inside the
     * success of the one before. The shared id variable carries the current id out of the nest. A
     * failure at the sixth step (icon_layout) reports icon_layout and skips hint_text, tip_text
     * and content_text.
     */
    public static IconRowBinding bind(View view) {
        int id = IdRes.first_icon;
        ImageView firstIcon = ViewBindings.findChildViewById(view, id);
        if (firstIcon != null) {
            id = IdRes.second_icon;
            ImageView secondIcon = ViewBindings.findChildViewById(view, id);
            if (secondIcon != null) {
                id = IdRes.third_icon;
                ImageView thirdIcon = ViewBindings.findChildViewById(view, id);
                if (thirdIcon != null) {
                    id = IdRes.fourth_icon;
                    ImageView fourthIcon = ViewBindings.findChildViewById(view, id);
                    if (fourthIcon != null) {
                        id = IdRes.fifth_icon;
                        ImageView fifthIcon = ViewBindings.findChildViewById(view, id);
                        if (fifthIcon != null) {
                            id = IdRes.icon_layout;
                            LinearLayout iconLayout = ViewBindings.findChildViewById(view, id);
                            if (iconLayout != null) {
                                id = IdRes.hint_text;
                                TextView hintText = ViewBindings.findChildViewById(view, id);
                                if (hintText != null) {
                                    id = IdRes.tip_text;
                                    TextView tipText = ViewBindings.findChildViewById(view, id);
                                    if (tipText != null) {
                                        id = IdRes.content_text;
                                        TextView contentText = ViewBindings.findChildViewById(view, id);
                                        if (contentText != null) {
                                            // The view itself becomes root through a cast, so a
                                            // root that is not a LinearLayout ends in
                                            // ClassCastException even after all nine lookups
                                            // succeed.
                                            return new IconRowBinding((LinearLayout) view, firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, iconLayout, hintText, tipText, contentText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message appends the full resource name of the id that failed to the fixed prefix, so
        // logs name the exact child. Resolving that name needs the view's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
