/*
 * Binds the item_two_button layout: a LinearLayout root with left and right BLTextView buttons.
 * inflate inflates the layout and delegates to bind. bind resolves both ids in order and throws,
 * naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.Ids;
import res.Layouts;

public final class ItemTwoButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BLTextView leftButton;

    @NonNull
    public final BLTextView rightButton;

    /**
     * Both buttons share one type, so swapped arguments would still compile; bind passes the left
     * button first.
     */
    public ItemTwoButtonBinding(@NonNull LinearLayout rootView, @NonNull BLTextView leftButton,
            @NonNull BLTextView rightButton) {
        this.rootView = rootView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params, so the view handed to bind is the layout's
        // own root.
        View root = inflater.inflate(Layouts.item_two_button, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTwoButtonBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // left_button is checked first, so a tree missing both buttons reports left_button.
            id = Ids.left_button;
            BLTextView leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = Ids.right_button;
            BLTextView rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws ClassCastException here.
            return new ItemTwoButtonBinding((LinearLayout) rootView, leftButton, rightButton);
        }
        // getResourceName resolves the failing id to its full name; an id unknown to these
        // resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
