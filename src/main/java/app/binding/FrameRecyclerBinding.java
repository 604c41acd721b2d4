/*
 * Inflates or binds the frameRecycler layout and holds typed references to its views. inflate and
 * inflateWithParent both inflate the layout without attaching it, optionally add it to the parent,
 * and then hand the root to bind. bind finds six required descendants by ID, casts the root to
 * FrameLayout and builds the holder. A missing view ends binding with a NullPointerException
 * naming the absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layouts;
import res.ViewIds;

import com.noober.background.view.BLTextView;

/**
 * View binding for the {@code Layouts.frameRecycler} layout.
 */
public final class FrameRecyclerBinding implements ViewBinding {

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout firstContainer;

    @NonNull
    public final FrameLayout secondContainer;

    /**
     * bind fills this with the same root FrameLayout it passes for root, so thirdContainer and
     * root refer to one view.
     */
    @NonNull
    public final FrameLayout thirdContainer;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final BLTextView actionText;

    @NonNull
    public final TextView footerView;

    public FrameRecyclerBinding(@NonNull FrameLayout root,
                                @NonNull FrameLayout firstContainer,
                                @NonNull FrameLayout secondContainer,
                                @NonNull FrameLayout thirdContainer,
                                @NonNull RecyclerView listView,
                                @NonNull TextView titleView,
                                @NonNull BLTextView actionText,
                                @NonNull TextView footerView) {
        this.root = root;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.listView = listView;
        this.titleView = titleView;
        this.actionText = actionText;
        this.footerView = footerView;
    }

    /**
     * Shorthand for inflateWithParent with no parent and no attach. The root is returned without a
     * parent and gets no layout params from a container.
     */
    @NonNull
    public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * The parent is passed to inflate only so the root's layout params match the parent type.
     * Attaching is always done separately with addView, and only when attachToParent is true; that
     * case requires a non-null parent.
     */
    @NonNull
    public static FrameRecyclerBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(Layouts.frameRecycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Each lookup first stores its ID in id, then breaks out of the labelled block if the view is
     * null, so all later lookups are skipped.
     */
    @NonNull
    public static FrameRecyclerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.firstContainer;
            FrameLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
            if (firstContainer == null) {
                break missingId;
            }

            id = ViewIds.container;
            FrameLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondContainer == null) {
                break missingId;
            }

            // The root is cast here, between lookups. A root that is not a FrameLayout throws
            // ClassCastException at this point, even when the later IDs are present.
            FrameLayout root = (FrameLayout) rootView;

            id = ViewIds.listRecycler;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = ViewIds.titleTextView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.actionText;
            BLTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = ViewIds.footerView;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            return new FrameRecyclerBinding(root, firstContainer, secondContainer, root, listView, titleView,
                    actionText, footerView);
        }
        // Reached only through a break, with id holding the failing ID. For example, when every
        // view but the footer is found, id is ViewIds.footerView, and getResourceName turns it
        // into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
