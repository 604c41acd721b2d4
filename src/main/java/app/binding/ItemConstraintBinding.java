/*
 * Binds the item_constraint layout: a ConstraintLayout root with three required children, a
 * LinearLayoutCompat, a name TextView and an arrow image. inflate builds the view tree and hands
 * the root to bind. bind looks the children up by id in order and throws NullPointerException
 * naming the first one absent. The binding holds only these four references and never changes
 * them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.Ids;
import res.Layouts;

public final class ItemConstraintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final AppCompatImageView arrowIcon;

    public ItemConstraintBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat contentLayout, @NonNull TextView nameText,
            @NonNull AppCompatImageView arrowIcon) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.arrowIcon = arrowIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConstraintBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root stays detached, and its layout params
        // are left to whoever adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConstraintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params; attaching, if asked for, is done by addView
        // below.
        View root = inflater.inflate(Layouts.item_constraint, parent, false);
        if (attachToParent) {
            // Requires a non-null parent: with attachToParent true and parent null, this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConstraintBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // The lookup order decides which id the error names when several views are missing. If
            // both name_text and arrow_icon are absent, only name_text is reported.
            id = Ids.content_layout;
            LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = Ids.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = Ids.arrow_icon;
            AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            // The root cast comes last, so a wrong root type is detected only after all three
            // child lookups succeed.
            return new ItemConstraintBinding((ConstraintLayout) rootView, contentLayout, nameText, arrowIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
