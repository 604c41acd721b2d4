/*
 * Binds the item_frame layout, whose FrameLayout root also serves as the container field. bind
 * casts the root once, looks up three children by id and throws, naming the first one that is
 * absent. The inflate overloads only create the tree and forward it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.Ids;
import res.Layouts;

public final class ItemFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the cast root for both. A change
     * made through either reference affects the one view.
     */
    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final BLLinearLayout rowLayout;

    @NonNull
    public final BLTextView titleView;

    public ItemFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerLayout,
            @NonNull AppCompatImageView iconView, @NonNull BLLinearLayout rowLayout,
            @NonNull BLTextView titleView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.rowLayout = rowLayout;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies only layout params; attaching happens below, when requested.
        View root = inflater.inflate(Layouts.item_frame, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFrameBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // The cast comes before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException even if children are also missing.
            final FrameLayout frameLayout = (FrameLayout) rootView;

            // Only three ids are searched. The container is not looked up, because it is the root
            // itself.
            id = Ids.icon_view;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = Ids.row_layout;
            BLLinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }

            id = Ids.title_view;
            BLTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // frameLayout is passed twice, once as the root and once as the container.
            return new ItemFrameBinding(frameLayout, frameLayout, iconView, rowLayout, titleView);
        }
        // Reached only via a break, with id left at the first child that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
