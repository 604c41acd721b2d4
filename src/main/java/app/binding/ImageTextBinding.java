/*
 * Binds an already inflated LinearLayout holding an icon and a text view. bind finds both children
 * by ID and returns them with the root in an immutable holder, or throws a NullPointerException
 * naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;

/**
 * View binding for a linear layout holding an icon and a text.
 */
public final class ImageTextBinding implements ViewBinding {

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView textView;

    public ImageTextBinding(@NonNull LinearLayout root,
                            @NonNull ImageView iconView,
                            @NonNull TextView textView) {
        this.root = root;
        this.iconView = iconView;
        this.textView = textView;
    }

    /**
     * If the icon is found but the text view is missing, id equals ViewIds.textView at the break,
     * and that resource name goes into the NullPointerException message.
     */
    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root cast comes last, after both lookups have succeeded. A root that is not a
            // LinearLayout fails here with ClassCastException.
            return new ImageTextBinding((LinearLayout) rootView, iconView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
