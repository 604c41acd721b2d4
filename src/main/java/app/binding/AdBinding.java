/*
 * Wraps an already inflated view as a ViewBinding without looking up any child, so bind can never
 * fail and getRoot returns the view it was given.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

/**
 * View binding for the ad row of the tools list (item_tool_ad); it reads no child view.
 */
public final class AdBinding implements ViewBinding {
    public final View root;

    public AdBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AdBinding bind(View root) {
        return new AdBinding(root);
    }
}
