/*
 * Binds the card_text layout, a CardView holding label, value and title TextViews, to typed
 * fields. Either inflate overload inflates the layout and passes its root to bind. bind resolves
 * each child by id and fails fast with the id of the first one it can't find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.res.IdRes;
import app.res.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardTextBinding implements ViewBinding {
    public final CardView root;

    public final TextView labelText;

    public final TextView valueText;

    public final TextView titleText;

    public CardTextBinding(CardView root, TextView labelText, TextView valueText, TextView titleText) {
        this.root = root;
        this.labelText = labelText;
        this.valueText = valueText;
        this.titleText = titleText;
    }

    /**
     * Lookups run label_text, value_text, title_text. Each lookup runs only after the one before
     * it succeeded, so at most one missing id is reported.
     */
    public static CardTextBinding bind(View view) {
        int id = IdRes.label_text;
        TextView labelText = ViewBindings.findChildViewById(view, id);
        if (labelText != null) {
            id = IdRes.value_text;
            TextView valueText = ViewBindings.findChildViewById(view, id);
            if (valueText != null) {
                id = IdRes.title_text;
                TextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    return new CardTextBinding((CardView) view, labelText, valueText, titleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CardTextBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CardTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater make the root's layout
        // params for that parent, while the add is left to the branch below. With attachToParent
        // true, viewGroup must not be null or addView throws.
        View root = layoutInflater.inflate(LayoutRes.card_text, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
