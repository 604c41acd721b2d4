/*
 * Binds the item_progress layout: a LinearLayoutCompat root with fifteen required children. They
 * cover header, status, size, summary, a ProgressBar with its progress and percent labels, an
 * action button and a tip. bind walks the ids in a fixed order and assigns id before every lookup,
 * so a failure can name the missing view. It constructs the binding only after all fifteen are
 * found. The inflate overloads create the tree and then defer to bind, so both paths go through
 * the same checks.
 */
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

public final class ItemProgressBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final AppCompatImageView headerIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final AppCompatImageView resultIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final BLTextView actionButton;

    @NonNull
    public final TextView tipText;

    /**
     * Sixteen parameters, with nine TextViews and three AppCompatImageViews among them, so a
     * misordered call still compiles. bind's call must follow this parameter order exactly.
     */
    public ItemProgressBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView headerText,
            @NonNull AppCompatImageView headerIcon, @NonNull TextView subtitleText, @NonNull TextView detailText,
            @NonNull AppCompatImageView statusIcon, @NonNull TextView sizeText, @NonNull FrameLayout contentContainer,
            @NonNull TextView summaryText, @NonNull TextView hintText, @NonNull AppCompatImageView resultIcon,
            @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull TextView percentText,
            @NonNull BLTextView actionButton, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.headerIcon = headerIcon;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.statusIcon = statusIcon;
        this.sizeText = sizeText;
        this.contentContainer = contentContainer;
        this.summaryText = summaryText;
        this.hintText = hintText;
        this.resultIcon = resultIcon;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.percentText = percentText;
        this.actionButton = actionButton;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Returns the LinearLayoutCompat root stored by the constructor.
        return rootView;
    }

    @NonNull
    public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller must attach the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root, which bind can cast to
        // LinearLayoutCompat; the parent contributes only layout params.
        View root = inflater.inflate(Layouts.item_progress, parent, false);
        if (attachToParent) {
            // Precondition: parent is non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProgressBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // The lookup order fixes which id is reported. With hint_text and tip_text both
            // missing, hint_text is named, because it is checked ninth and tip_text fifteenth.
            id = Ids.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = Ids.header_icon;
            AppCompatImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
            if (headerIcon == null) {
                break missingId;
            }

            id = Ids.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = Ids.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = Ids.status_icon;
            AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = Ids.size_text;
            TextView sizeText = ViewBindings.findChildViewById(rootView, id);
            if (sizeText == null) {
                break missingId;
            }

            // Ids.content_container is also used by ItemExpandableBinding. The search covers only
            // this root's descendants, so each binding gets its own container.
            id = Ids.content_container;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = Ids.summary_text;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = Ids.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = Ids.result_icon;
            AppCompatImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
            if (resultIcon == null) {
                break missingId;
            }

            // Typed as android.widget.ProgressBar; a view with this id but of an unrelated class
            // fails at this assignment with ClassCastException.
            id = Ids.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = Ids.progress_text;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = Ids.percent_text;
            TextView percentText = ViewBindings.findChildViewById(rootView, id);
            if (percentText == null) {
                break missingId;
            }

            id = Ids.action_button;
            BLTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = Ids.tip_text;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null; the root cast can still
            // throw ClassCastException.
            return new ItemProgressBinding((LinearLayoutCompat) rootView, headerText, headerIcon, subtitleText,
                    detailText, statusIcon, sizeText, contentContainer, summaryText, hintText, resultIcon,
                    progressBar, progressText, percentText, actionButton, tipText);
        }
        // For example, if only tip_text is missing, fourteen checks pass and the message ends in
        // ":id/tip_text".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
