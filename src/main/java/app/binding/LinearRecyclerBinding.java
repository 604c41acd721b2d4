/*
 * Inflates or binds the linearRecycler layout and keeps typed references to its views. Both
 * inflate paths create the view tree unattached, optionally add it to a parent, and pass the root
 * to bind. bind finds eight required descendants by ID in a fixed order, casts the root, and
 * builds the holder. The first missing ID aborts binding with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
 * View binding for the {@code Layouts.linearRecycler} layout.
 */
public final class LinearRecyclerBinding implements ViewBinding {

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout firstContainer;

    @NonNull
    public final FrameLayout secondContainer;

    @NonNull
    public final LinearLayout thirdLayout;

    /**
     * This field is not looked up by ID. bind fills it with the root view itself, so contentLayout
     * and root are the same LinearLayout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView listView;

    /**
     * Looked up with ViewIds.actionLabel, whereas FrameRecyclerBinding uses ViewIds.actionText for
     * its field of the same name.
     */
    @NonNull
    public final BLTextView actionText;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView footerView;

    public LinearRecyclerBinding(@NonNull LinearLayout root,
                                 @NonNull FrameLayout firstContainer,
                                 @NonNull FrameLayout secondContainer,
                                 @NonNull LinearLayout thirdLayout,
                                 @NonNull LinearLayout contentLayout,
                                 @NonNull RecyclerView listView,
                                 @NonNull BLTextView actionText,
                                 @NonNull TextView titleView,
                                 @NonNull TextView subtitleView,
                                 @NonNull TextView footerView) {
        this.root = root;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdLayout = thirdLayout;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.actionText = actionText;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    @NonNull
    public static LinearRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when a parent is given, so the parent only shapes the
     * root's layout params. The root is added with addView afterwards, and only when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static LinearRecyclerBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(Layouts.linearRecycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Each step records its ID in id before searching. A null result breaks out of the labelled
     * block and skips every later lookup.
     */
    @NonNull
    public static LinearRecyclerBinding bind(@NonNull View rootView) {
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

            id = ViewIds.thirdLayout;
            LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            // This cast comes after the first three lookups. A root that is not a LinearLayout
            // throws ClassCastException here, before the remaining IDs are checked.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = ViewIds.listRecycler;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = ViewIds.actionLabel;
            BLTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = ViewIds.titleTextView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.subtitleTextView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ViewIds.footerView;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // The same root reference is passed twice, as root and as contentLayout.
            return new LinearRecyclerBinding((LinearLayout) rootView, firstContainer, secondContainer, thirdLayout,
                    contentLayout, listView, actionText, titleView, subtitleView, footerView);
        }
        // id still holds the ID whose lookup failed. For example, if only the subtitle is absent,
        // the message names the subtitleTextView resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
