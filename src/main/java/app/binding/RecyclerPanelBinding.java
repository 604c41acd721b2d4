/*
 * Binds the recycler_panel layout: a LinearLayout root holding header and info layouts, two
 * FrameLayouts, an arrow ImageView, a divider View, a RecyclerView and five TextViews. inflate
 * creates the tree and passes its root to bind. bind resolves twelve ids in a fixed order and
 * builds the binding only if every one is found. The first id it cannot find is reported in a
 * NullPointerException. After construction all fields are final and no method here changes them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes;
import app.res.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerPanelBinding implements ViewBinding {
    public final LinearLayout root;

    public final LinearLayout headerLayout;

    public final FrameLayout topFrame;

    public final FrameLayout contentFrame;

    public final ImageView arrowImage;

    /**
     * A plain View, so any view type under the divider id satisfies the lookup.
     */
    public final View divider;

    public final LinearLayout infoLayout;

    /**
     * Same object as root: bind sets it from the view passed in, not from a lookup.
     */
    public final LinearLayout panelLayout;

    public final RecyclerView itemList;

    public final TextView nameText;

    public final TextView sizeText;

    public final TextView summaryText;

    public final TextView countText;

    public final TextView actionText;

    public RecyclerPanelBinding(LinearLayout root, LinearLayout headerLayout, FrameLayout topFrame, FrameLayout contentFrame, ImageView arrowImage, View divider, LinearLayout infoLayout, LinearLayout panelLayout, RecyclerView itemList, TextView nameText, TextView sizeText, TextView summaryText, TextView countText, TextView actionText) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.topFrame = topFrame;
        this.contentFrame = contentFrame;
        this.arrowImage = arrowImage;
        this.divider = divider;
        this.infoLayout = infoLayout;
        this.panelLayout = panelLayout;
        this.itemList = itemList;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.summaryText = summaryText;
        this.countText = countText;
        this.actionText = actionText;
    }

    /**
     * Lookups proceed header_layout, top_frame, content_frame, arrow_image, divider, info_layout,
     * then item_list through action_text. Every step is nested in the success of the last. A tree
     * missing both top_frame and count_text reports only top_frame, and nothing after it is
     * searched.
     */
    public static RecyclerPanelBinding bind(View view) {
        int id = IdRes.header_layout;
        LinearLayout headerLayout = ViewBindings.findChildViewById(view, id);
        if (headerLayout != null) {
            id = IdRes.top_frame;
            FrameLayout topFrame = ViewBindings.findChildViewById(view, id);
            if (topFrame != null) {
                id = IdRes.content_frame;
                FrameLayout contentFrame = ViewBindings.findChildViewById(view, id);
                if (contentFrame != null) {
                    id = IdRes.arrow_image;
                    ImageView arrowImage = ViewBindings.findChildViewById(view, id);
                    if (arrowImage != null) {
                        id = IdRes.divider;
                        View divider = ViewBindings.findChildViewById(view, id);
                        if (divider != null) {
                            id = IdRes.info_layout;
                            LinearLayout infoLayout = ViewBindings.findChildViewById(view, id);
                            if (infoLayout != null) {
                                // The root view is cast to LinearLayout once the first six
                                // children are found. If view is some other type, this throws
                                // ClassCastException, not the NullPointerException below.
                                LinearLayout panelLayout = (LinearLayout) view;
                                id = IdRes.item_list;
                                RecyclerView itemList = ViewBindings.findChildViewById(view, id);
                                if (itemList != null) {
                                    id = IdRes.name_text;
                                    TextView nameText = ViewBindings.findChildViewById(view, id);
                                    if (nameText != null) {
                                        id = IdRes.size_text;
                                        TextView sizeText = ViewBindings.findChildViewById(view, id);
                                        if (sizeText != null) {
                                            id = IdRes.summary_text;
                                            TextView summaryText = ViewBindings.findChildViewById(view, id);
                                            if (summaryText != null) {
                                                id = IdRes.count_text;
                                                TextView countText = ViewBindings.findChildViewById(view, id);
                                                if (countText != null) {
                                                    id = IdRes.action_text;
                                                    TextView actionText = ViewBindings.findChildViewById(view, id);
                                                    if (actionText != null) {
                                                        // panelLayout fills both the root slot and the
                                                        // panelLayout slot of the constructor.
                                                        return new RecyclerPanelBinding(panelLayout, headerLayout, topFrame, contentFrame, arrowImage, divider, infoLayout, panelLayout, itemList, nameText, sizeText, summaryText, countText, actionText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check. id holds the last id assigned, which is the one whose
        // lookup returned null. The name comes from view's Resources, so getResourceName must know
        // that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static RecyclerPanelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static RecyclerPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params here. The root is added below, once, and only
        // when attachToParent is true, which then requires a non-null viewGroup.
        View root = layoutInflater.inflate(LayoutRes.recycler_panel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Typed as LinearLayout so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
