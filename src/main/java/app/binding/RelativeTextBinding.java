/*
 * Inflates or binds the relativeText layout: a RelativeLayout root with one required text view
 * found by ID. Both inflate methods create the tree unattached, optionally add it to a parent, and
 * pass it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layouts;
import res.ViewIds;

/**
 * View binding for the {@code Layouts.relativeText} layout.
 */
public final class RelativeTextBinding implements ViewBinding {

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView textView;

    public RelativeTextBinding(@NonNull RelativeLayout root,
                               @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @NonNull
    public static RelativeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Attaches through addView only when attachToParent is true, which then needs a non-null
     * parent. Otherwise parent just supplies layout params to the inflater.
     */
    @NonNull
    public static RelativeTextBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(Layouts.relativeText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * With a single lookup, the only ID bind can report is ViewIds.relativeTextView. A root that
     * is not a RelativeLayout fails the cast at construction with ClassCastException.
     */
    @NonNull
    public static RelativeTextBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.relativeTextView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new RelativeTextBinding((RelativeLayout) rootView, textView);
        }
        // Reached only when the text view is absent under the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
