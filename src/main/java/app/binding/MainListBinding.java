/*
 * Inflates or binds the mainList layout: a CoordinatorLayout root holding two recycler views, four
 * text views, an image, a mask view and several layout containers. inflate and inflateWithParent
 * create the tree unattached, optionally add it to a parent, and then delegate to bind. bind
 * resolves twelve required descendants by ID in a fixed order, casts the root, and builds an
 * immutable holder. The first missing view ends binding with a NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layouts;
import res.ViewIds;

/**
 * View binding for the {@code Layouts.mainList} layout.
 */
public final class MainListBinding implements ViewBinding {

    /**
     * Returns the CoordinatorLayout that bind cast from rootView, which is the same object as
     * coordinator.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View maskView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final RecyclerView listView;

    /**
     * Set from the root view in bind, so coordinator and root are the same CoordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout emptyContainer;

    @NonNull
    public final TextView countView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final RelativeLayout bottomLayout;

    /**
     * Stores the fourteen references as given and does no lookups or checks. A caller other than
     * bind must supply matching views itself.
     */
    public MainListBinding(@NonNull CoordinatorLayout root,
                           @NonNull RecyclerView recyclerView,
                           @NonNull TextView titleView, @NonNull View maskView,
                           @NonNull LinearLayout headerLayout,
                           @NonNull TextView emptyText,
                           @NonNull LinearLayout bottomSheet,
                           @NonNull RecyclerView listView,
                           @NonNull CoordinatorLayout coordinator,
                           @NonNull ImageView imageView,
                           @NonNull FrameLayout emptyContainer,
                           @NonNull TextView countView, @NonNull TextView timeView,
                           @NonNull RelativeLayout bottomLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.maskView = maskView;
        this.headerLayout = headerLayout;
        this.emptyText = emptyText;
        this.bottomSheet = bottomSheet;
        this.listView = listView;
        this.coordinator = coordinator;
        this.imageView = imageView;
        this.emptyContainer = emptyContainer;
        this.countView = countView;
        this.timeView = timeView;
        this.bottomLayout = bottomLayout;
    }

    /**
     * No parent is given, so the root is returned unattached and without parent-derived layout
     * params.
     */
    @NonNull
    public static MainListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * The parent only informs the root's layout params during inflation. addView attaches the root
     * afterwards when attachToParent is true, and that case needs a non-null parent.
     */
    @NonNull
    public static MainListBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(Layouts.mainList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * All twelve lookups share one id variable and one labelled block. Each assigns its ID,
     * searches the root's descendants and breaks out on null, so no later view is searched once
     * one is missing. recyclerView and listView are two separate RecyclerViews, found under
     * ViewIds.recyclerView and ViewIds.listView.
     */
    @NonNull
    public static MainListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.maskView;
            // maskView is kept as a plain View with no cast, so any view class carrying this ID is
            // accepted.
            View maskView = ViewBindings.findChildViewById(rootView, id);
            if (maskView == null) {
                break missingId;
            }

            id = ViewIds.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ViewIds.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = ViewIds.bottomSheet;
            LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = ViewIds.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The root is cast here, after seven lookups. A root that is not a CoordinatorLayout
            // throws ClassCastException at this point, ahead of any missing ID among the last
            // five.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = ViewIds.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds.emptyContainer;
            FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }

            id = ViewIds.countView;
            TextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            id = ViewIds.timeView;
            TextView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            id = ViewIds.bottomLayout;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // rootView is cast again for the root argument, and the earlier cast is passed as
            // coordinator, so both fields hold one object.
            return new MainListBinding((CoordinatorLayout) rootView, recyclerView, titleView, maskView, headerLayout,
                    emptyText, bottomSheet, listView, coordinator, imageView, emptyContainer, countView, timeView,
                    bottomLayout);
        }
        // Reached only by a break. If, say, everything but the bottom layout is present, id equals
        // ViewIds.bottomLayout and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
