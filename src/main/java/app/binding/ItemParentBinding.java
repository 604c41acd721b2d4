/*
 * Maps the inflated item_parent layout to typed fields for one expandable group row. Both inflate
 * overloads end in bind, which finds each required child by id and either returns a complete
 * binding or throws, so every field of a returned binding is non-null. The root must itself be a
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

/**
 * Binding for item_parent: one junk group with its title, size, expand arrow, loading spinner and
 * select toggle.
 */
public final class ItemParentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final ImageView idXiala;
    @NonNull
    public final ImageView idImgLoad;
    @NonNull
    public final ImageView idImgChoose;

    public ItemParentBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull TextView sizeText, @NonNull ImageView idXiala, @NonNull ImageView idImgLoad,
            @NonNull ImageView idImgChoose) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.sizeText = sizeText;
        this.idXiala = idXiala;
        this.idImgLoad = idImgLoad;
        this.idImgChoose = idImgChoose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemParentBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes have no ViewGroup to build params from,
        // so they are dropped until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater build the root's layout params from
        // parent; attaching is then done separately with addView.
        View root = inflater.inflate(R.layout.item_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemParentBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the last lookup, so breaking out of this block leaves the id
        // of the first missing view for the message below; lookups run in field order and stop at
        // the first miss.
        missingId:
        {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.size_text;
            TextView sizeText = ViewBindings.findChildViewById(rootView, id);
            if (sizeText == null) {
                break missingId;
            }
            id = R.id.id_xiala;
            ImageView idXiala = ViewBindings.findChildViewById(rootView, id);
            if (idXiala == null) {
                break missingId;
            }
            id = R.id.id_img_load;
            ImageView idImgLoad = ViewBindings.findChildViewById(rootView, id);
            if (idImgLoad == null) {
                break missingId;
            }
            id = R.id.id_img_choose;
            ImageView idImgChoose = ViewBindings.findChildViewById(rootView, id);
            if (idImgChoose == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root of the bound view is not a
            // LinearLayout.
            return new ItemParentBinding((LinearLayout) rootView, titleText, sizeText, idXiala,
                    idImgLoad, idImgChoose);
        }
        // getResourceName turns the numeric id into its full name, of the form
        // package:id/title_text, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
