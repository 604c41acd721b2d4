/*
 * Binds an already inflated card layout. bind looks up one text view and two image views by ID
 * under the given root, casts the root to CardView, and wraps all four in an immutable holder
 * whose getRoot returns the card. The class has no inflate method, so the caller inflates the
 * layout and passes its root in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;

import com.noober.background.view.BLTextView;

/**
 * View binding for a card with a text and two images.
 */
public final class CardImageBinding implements ViewBinding {

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public final CardView root;

    @NonNull
    public final BLTextView textView;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    public CardImageBinding(@NonNull CardView root,
                            @NonNull BLTextView textView,
                            @NonNull ImageView firstImageView,
                            @NonNull ImageView secondImageView) {
        this.root = root;
        this.textView = textView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
    }

    /**
     * Lookups run in a fixed order (text, first image, second image), and the first one that
     * returns null stops the search. A view found under an ID but of another class fails the
     * implicit cast with a ClassCastException, not the missing-view error. firstImageView is found
     * under ViewIds.iconView, the same ID ImageTextBinding uses.
     */
    @NonNull
    public static CardImageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.cardTextView;
            BLTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = ViewIds.iconView;
            ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }

            id = ViewIds.secondImageView;
            ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            return new CardImageBinding((CardView) rootView, textView, firstImageView, secondImageView);
        }
        // id still holds the ID whose lookup failed. For example, when only the second image is
        // absent, the message names the secondImageView resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
