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

/**
 * Binding for item_expandable: a BLLinearLayout root with a bottom button, an
 * ExpandableRecyclerView, a content container, scan, header, total, top and unit views. All nine
 * child fields are non-null after bind.
 */
public final class ItemExpandableBinding implements ViewBinding {
    @NonNull
    public final BLLinearLayout rootView;

    @NonNull
    public final BLTextView idClBtn;

    @NonNull
    public final ExpandableRecyclerView recyclerView;

    @NonNull
    public final FrameLayout idFlAd;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView scanText;

    @NonNull
    public final LinearLayoutCompat headerLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final TextView subtitleView;

    public ItemExpandableBinding(@NonNull BLLinearLayout rootView, @NonNull BLTextView idClBtn,
            @NonNull ExpandableRecyclerView recyclerView, @NonNull FrameLayout idFlAd,
            @NonNull AppCompatImageView iconView, @NonNull TextView scanText,
            @NonNull LinearLayoutCompat headerLayout, @NonNull TextView textView,
            @NonNull RelativeLayout topLayout, @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.idClBtn = idClBtn;
        this.recyclerView = recyclerView;
        this.idFlAd = idFlAd;
        this.iconView = iconView;
        this.scanText = scanText;
        this.headerLayout = headerLayout;
        this.textView = textView;
        this.topLayout = topLayout;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExpandableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExpandableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false so bind gets the layout root. A requested attach
        // happens below and needs a non-null parent.
        View root = inflater.inflate(Layouts.item_expandable, parent, false);
        if (attachToParent) {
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
            // The bottom button is checked first and unit_text last. With several views absent,
            // only the first in this order is reported.
            id = Ids.bottom_button;
            BLTextView idClBtn = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (idClBtn == null) {
                break missingId;
            }

            id = Ids.expandable_list;
            // A view under expandable_list of any other class fails this cast with
            // ClassCastException, not with the missing-view error.
            ExpandableRecyclerView recyclerView = (ExpandableRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = Ids.content_container;
            FrameLayout idFlAd = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (idFlAd == null) {
                break missingId;
            }

            id = Ids.scan_icon;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = Ids.scan_text;
            TextView scanText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scanText == null) {
                break missingId;
            }

            id = Ids.header_layout;
            LinearLayoutCompat headerLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = Ids.total_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = Ids.top_layout;
            RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = Ids.unit_text;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // The root cast runs after all lookups; a root that is not a BLLinearLayout throws
            // ClassCastException here.
            return new ItemExpandableBinding((BLLinearLayout) rootView, idClBtn, recyclerView,
                    idFlAd, iconView, scanText, headerLayout, textView, topLayout, subtitleView);
        }
        // Reached only via break, so id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
