/*
 * Holds typed references to the card_stats layout: a CardView root and four TextViews found by id
 * beneath it. inflate builds the view tree from the layout and hands its root to bind. bind looks
 * up each required child and builds the binding, or throws if any child is absent. Callers then
 * read the public final fields or call getRoot.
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

public final class CardStatsBinding implements ViewBinding {
    public final CardView root;

    public final TextView descText;

    public final TextView detailText;

    public final TextView tipText;

    public final TextView timeText;

    public CardStatsBinding(CardView root, TextView descText, TextView detailText, TextView tipText, TextView timeText) {
        this.root = root;
        this.descText = descText;
        this.detailText = detailText;
        this.tipText = tipText;
        this.timeText = timeText;
    }

    /**
     * Looks up desc_text, detail_text, tip_text and time_text in that order. id is reassigned
     * before each lookup, so on failure it still holds the first id not found. Example: if
     * desc_text is found but detail_text is not, the exception names detail_text and the last two
     * ids are never searched.
     */
    public static CardStatsBinding bind(View view) {
        int id = IdRes.desc_text;
        TextView descText = ViewBindings.findChildViewById(view, id);
        if (descText != null) {
            id = IdRes.detail_text;
            TextView detailText = ViewBindings.findChildViewById(view, id);
            if (detailText != null) {
                id = IdRes.tip_text;
                TextView tipText = ViewBindings.findChildViewById(view, id);
                if (tipText != null) {
                    id = IdRes.time_text;
                    TextView timeText = ViewBindings.findChildViewById(view, id);
                    if (timeText != null) {
                        // The root cast throws ClassCastException if the view passed in is not a
                        // CardView.
                        return new CardStatsBinding((CardView) view, descText, detailText, tipText, timeText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CardStatsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CardStatsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutRes.card_stats, viewGroup, false);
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
