/*
 * Wraps the item_lottie view tree so callers reach its animation view, close icon and buttons as
 * typed fields. inflate creates the tree from Layouts.item_lottie and passes the root to bind.
 * bind resolves four ids in order and fails at the first absent view, so a partially bound object
 * is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.Ids;
import res.Layouts;

/**
 * Binding for item_lottie: a FrameLayout root with a close icon, a LottieAnimationView, a
 * start button and a message text. Each is non-null after bind.
 */
public final class ItemLottieBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final BLTextView startButton;

    @NonNull
    public final TextView messageText;

    public ItemLottieBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView closeIcon,
            @NonNull LottieAnimationView lottieView, @NonNull BLTextView startButton,
            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.lottieView = lottieView;
        this.startButton = startButton;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the root that bind cast to FrameLayout.
        return rootView;
    }

    @NonNull
    public static ItemLottieBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand that inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLottieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only so the root gets its layout params; attachToRoot stays false,
        // so the returned view is the root itself and not the parent.
        View root = inflater.inflate(Layouts.item_lottie, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLottieBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // If close_icon is missing, id stays Ids.close_icon and the three later lookups never
            // run.
            id = Ids.close_icon;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = Ids.lottie_view;
            // A view with this id that is not a LottieAnimationView fails the cast with
            // ClassCastException.
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = Ids.start_button;
            BLTextView startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = Ids.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The root cast to FrameLayout throws ClassCastException if the inflated root has
            // another type.
            return new ItemLottieBinding((FrameLayout) rootView, closeIcon, lottieView, startButton,
                    messageText);
        }
        // The message carries the full resource name of the first missing id, for example
        // "<package>:id/start_button" when only the start button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
