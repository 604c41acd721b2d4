/*
 * Binds one inflated tool row, its icon and its name label, looked up under the given root by the
 * ids toolIcon and toolName.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

/**
 * View binding for one tool of the tools list (item_tool): icon and name.
 */
public final class ToolItemBinding implements ViewBinding {
    public final View root;
    public final ImageView icon;
    public final TextView name;

    public ToolItemBinding(View root, ImageView icon, TextView name) {
        this.root = root;
        this.icon = icon;
        this.name = name;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ToolItemBinding bind(View root) {
        // An id not found under root leaves that field null, since bind does no check.
        return new ToolItemBinding(root, ViewBindings.findChildViewById(root, R.id.toolIcon), ViewBindings.findChildViewById(root, R.id.toolName));
    }
}
