/*
 * Binds an already inflated layout rooted in a LinearLayoutCompat. bind finds an image, an action
 * text, a title and a subtitle by ID among the root's descendants and wraps them, with the root,
 * in an immutable holder. There is no inflate method here, so the caller supplies the inflated
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;

import com.noober.background.view.BLTextView;

/**
 * View binding for a layout with an image, an action text, a title and a subtitle.
 */
public final class ImageActionBinding implements ViewBinding {

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final BLTextView actionText;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    public ImageActionBinding(@NonNull LinearLayoutCompat root,
                              @NonNull AppCompatImageView imageView,
                              @NonNull BLTextView actionText,
                              @NonNull TextView titleView,
                              @NonNull TextView subtitleView) {
        this.root = root;
        this.imageView = imageView;
        this.actionText = actionText;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * IDs are tried in field order, and the first null result breaks out and is reported. A view
     * that exists under an ID but is not the declared class, such as a plain TextView at
     * actionTextView, fails with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static ImageActionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.actionImageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds.actionTextView;
            BLTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = ViewIds.actionTitleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.actionSubtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so a missing child is reported
            // before a wrong root type is detected.
            return new ImageActionBinding((LinearLayoutCompat) rootView, imageView, actionText, titleView, subtitleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
