/*
 * Holds typed references to the views of the item_card layout, so callers reach them without doing
 * their own lookups. Both inflate overloads end in bind. bind finds six required children by id in
 * a fixed order, then either builds the binding or throws, naming the first id it could not find.
 * The fields are final and are set once by the constructor, so a binding keeps pointing at the
 * views it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.Ids;
import res.Layouts;

public final class ItemCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final FrameLayout mediaContainer;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final BLTextView callToActionButton;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView headlineText;

    @NonNull
    public final TextView titleText;

    public ItemCardBinding(@NonNull CardView rootView, @NonNull FrameLayout mediaContainer,
            @NonNull ImageView iconImage, @NonNull BLTextView callToActionButton, @NonNull TextView bodyText,
            @NonNull TextView headlineText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.mediaContainer = mediaContainer;
        this.iconImage = iconImage;
        this.callToActionButton = callToActionButton;
        this.bodyText = bodyText;
        this.headlineText = headlineText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Returns the CardView root without checking it. bind has already cast the inflated root
        // to CardView, so a layout with another root type fails in bind with ClassCastException,
        // never here.
        return rootView;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is attached
        // nowhere; the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching. The parent is passed only so the root gets
        // layout params generated by that parent, and addView below does the attaching.
        View root = inflater.inflate(Layouts.item_card, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null when attachToParent is true, or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // id is set before each lookup, so after a break it names the view that was not found.
            // For example, if icon_image is absent, id still holds Ids.icon_image when control
            // reaches the throw.
            id = Ids.media_container;
            FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
            if (mediaContainer == null) {
                break missingId;
            }

            id = Ids.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = Ids.call_to_action_button;
            BLTextView callToActionButton = ViewBindings.findChildViewById(rootView, id);
            if (callToActionButton == null) {
                break missingId;
            }

            id = Ids.body_text;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = Ids.headline_text;
            TextView headlineText = ViewBindings.findChildViewById(rootView, id);
            if (headlineText == null) {
                break missingId;
            }

            id = Ids.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root type is checked only here: a root that is not a CardView throws
            // ClassCastException even after all six children were found.
            return new ItemCardBinding((CardView) rootView, mediaContainer, iconImage, callToActionButton,
                    bodyText, headlineText, titleText);
        }
        // Reached only through a break. getResourceName turns the int id into package:type/entry
        // form, so the message reads like "Missing required view with ID:
        // <package>:id/icon_image". An id unknown to these resources throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
