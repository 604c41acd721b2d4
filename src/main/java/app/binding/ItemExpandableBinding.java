/*
 * Exposes the nine required child views of the item_expandable layout, including an
 * ExpandableRecyclerView and several labels, under a BLLinearLayout root. Callers either inflate,
 * which creates the tree and then delegates to bind, or call bind directly on a tree they inflated
 * elsewhere. bind fills one local per id in declaration order. It constructs the binding only when
 * every lookup succeeds; otherwise it throws with the resource name of the first id it could not
 * find. Nothing here sets adapters, text or listeners; the binding only holds references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.Ids;
import res.Layouts;

public final class ItemExpandableBinding implements ViewBinding {
    @NonNull
    public final BLLinearLayout rootView;

    @NonNull
    public final BLTextView bottomButton;

    @NonNull
    public final ExpandableRecyclerView expandableList;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final AppCompatImageView scanIcon;

    @NonNull
    public final TextView scanText;

    @NonNull
    public final LinearLayoutCompat headerLayout;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final TextView unitText;

    public ItemExpandableBinding(@NonNull BLLinearLayout rootView, @NonNull BLTextView bottomButton,
            @NonNull ExpandableRecyclerView expandableList, @NonNull FrameLayout contentContainer,
            @NonNull AppCompatImageView scanIcon, @NonNull TextView scanText,
            @NonNull LinearLayoutCompat headerLayout, @NonNull TextView totalText,
            @NonNull RelativeLayout topLayout, @NonNull TextView unitText) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.expandableList = expandableList;
        this.contentContainer = contentContainer;
        this.scanIcon = scanIcon;
        this.scanText = scanText;
        this.headerLayout = headerLayout;
        this.totalText = totalText;
        this.topLayout = topLayout;
        this.unitText = unitText;
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        // Typed as BLLinearLayout rather than View, so callers get the concrete root without
        // casting.
        return rootView;
    }

    @NonNull
    public static ItemExpandableBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExpandableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets LayoutInflater apply the parent's layout
        // params to the root without adding it. The explicit addView below does the attaching.
        View root = inflater.inflate(Layouts.item_expandable, parent, false);
        if (attachToParent) {
            // parent must not be null on this path, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExpandableBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // id tracks the current lookup; every break leaves it at the id whose lookup returned
            // null.
            id = Ids.bottom_button;
            BLTextView bottomButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomButton == null) {
                break missingId;
            }

            // ViewBindings.findChildViewById returns a generic type. A view with this id but of
            // another class therefore fails with ClassCastException at this assignment, rather
            // than producing null.
            id = Ids.expandable_list;
            ExpandableRecyclerView expandableList = ViewBindings.findChildViewById(rootView, id);
            if (expandableList == null) {
                break missingId;
            }

            id = Ids.content_container;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = Ids.scan_icon;
            AppCompatImageView scanIcon = ViewBindings.findChildViewById(rootView, id);
            if (scanIcon == null) {
                break missingId;
            }

            id = Ids.scan_text;
            TextView scanText = ViewBindings.findChildViewById(rootView, id);
            if (scanText == null) {
                break missingId;
            }

            id = Ids.header_layout;
            LinearLayoutCompat headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = Ids.total_text;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            id = Ids.top_layout;
            RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = Ids.unit_text;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            // All nine children are non-null here, as the constructor's @NonNull parameters
            // expect. The root cast can still throw ClassCastException.
            return new ItemExpandableBinding((BLLinearLayout) rootView, bottomButton, expandableList,
                    contentContainer, scanIcon, scanText, headerLayout, totalText, topLayout, unitText);
        }
        // With nine lookups, a layout missing only unit_text passes eight checks and breaks on the
        // ninth, so the message names unit_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
