package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.Ids;
import res.Layouts;

/**
 * Holds the sixteen views of the item_progress layout so callers read fields instead of repeating
 * lookups. Every field is non-null once a binding exists, because bind throws before constructing
 * one with a view missing.
 */
public final class ItemProgressBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final AppCompatImageView idChongdian;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final FrameLayout idFlAd;

    @NonNull
    public final TextView summaryView;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final AppCompatImageView badgeIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final BLTextView actionButton;

    @NonNull
    public final TextView valueView;

    /**
     * Stores the views as given and checks none of them. Callers that go around bind must supply
     * non-null views themselves.
     */
    public ItemProgressBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView titleView,
            @NonNull AppCompatImageView iconView, @NonNull TextView subtitleView, @NonNull TextView detailView,
            @NonNull AppCompatImageView idChongdian, @NonNull TextView statusView, @NonNull FrameLayout idFlAd,
            @NonNull TextView summaryView, @NonNull TextView footerView, @NonNull AppCompatImageView badgeIcon,
            @NonNull ProgressBar progressBar, @NonNull TextView labelView, @NonNull TextView countView,
            @NonNull BLTextView actionButton, @NonNull TextView valueView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.idChongdian = idChongdian;
        this.statusView = statusView;
        this.idFlAd = idFlAd;
        this.summaryView = summaryView;
        this.footerView = footerView;
        this.badgeIcon = badgeIcon;
        this.progressBar = progressBar;
        this.labelView = labelView;
        this.countView = countView;
        this.actionButton = actionButton;
        this.valueView = valueView;
    }

    /**
     * Returns the same root instance the binding was built from, typed as the layout's outer
     * LinearLayoutCompat.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build layout params, while false keeps it from
        // attaching. Attaching is done below, so bind always gets the inflated root rather than
        // the parent.
        View root = inflater.inflate(Layouts.item_progress, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException after
        // the layout has already been inflated.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child in a fixed order and fails on the first one that is absent.
     */
    @NonNull
    public static ItemProgressBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The label and the string below share a name; Java keeps labels and variables apart, so
        // they do not clash.
        missingId:
        {
            id = Ids.header_text;
            // A view found under this id but of another class fails the cast with
            // ClassCastException, not the null check.
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = Ids.header_icon;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = Ids.subtitle_text;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = Ids.detail_text;
            TextView detailView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            id = Ids.status_icon;
            AppCompatImageView idChongdian = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (idChongdian == null) {
                break missingId;
            }

            id = Ids.size_text;
            TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = Ids.content_container;
            FrameLayout idFlAd = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (idFlAd == null) {
                break missingId;
            }

            id = Ids.summary_text;
            TextView summaryView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (summaryView == null) {
                break missingId;
            }

            id = Ids.hint_text;
            TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = Ids.result_icon;
            AppCompatImageView badgeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = Ids.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = Ids.progress_text;
            TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = Ids.percent_text;
            TextView countView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            id = Ids.action_button;
            BLTextView actionButton = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = Ids.tip_text;
            TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so a root of another type fails
            // with ClassCastException rather than the missing-view message.
            return new ItemProgressBinding((LinearLayoutCompat) rootView, titleView, iconView, subtitleView,
                    detailView, idChongdian, statusView, idFlAd, summaryView, footerView, badgeIcon,
                    progressBar, labelView, countView, actionButton, valueView);
        }
        // Reached only through a break, so id holds the id of the view that was not found. When
        // several are missing, only the earliest in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
