/*
 * Holds direct references to the views of one device row, so callers can set its icon, title,
 * value and status without looking them up again. The only way to build it from a view is bind,
 * which finds each child by id under a row that is already inflated; nothing here inflates the
 * layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

/**
 * View binding for one device row (item_device): icon, title, value, status icon and divider.
 */
public final class ItemDeviceBinding implements ViewBinding {
    public final View root;
    public final View line;
    public final TextView title;
    public final TextView content;
    public final ImageView icon;
    public final ImageView statusIcon;

    public ItemDeviceBinding(View root, View line, TextView title, TextView content, ImageView icon, ImageView statusIcon) {
        this.root = root;
        this.line = line;
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.statusIcon = statusIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Each lookup returns null for an id not found under root, and that null is stored in the
     * field as is.
     */
    public static ItemDeviceBinding bind(View root) {
        return new ItemDeviceBinding(root, ViewBindings.findChildViewById(root, R.id.line),
                ViewBindings.findChildViewById(root, R.id.title), ViewBindings.findChildViewById(root, R.id.content),
                ViewBindings.findChildViewById(root, R.id.icon), ViewBindings.findChildViewById(root, R.id.statusIcon));
    }
}
