/*
 * Binds the two text buttons of a sheet whose root is a LinearLayout. inflate always builds a
 * fresh, unattached tree, and bind throws unless both buttons are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layouts;
import res.ViewIds;

/**
 * View binding for the exit sheet of Home: a scan button and an exit button.
 */
public final class BottomSheetPermissionBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView scanButton;
    public final TextView exitButton;

    public BottomSheetPermissionBinding(LinearLayout root, TextView scanButton, TextView exitButton) {
        this.root = root;
        this.scanButton = scanButton;
        this.exitButton = exitButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static BottomSheetPermissionBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the sheet's root is returned unattached for the caller to place.
        return bind(inflater.inflate(Layouts.bottomSheetPermission, null, false));
    }

    public static BottomSheetPermissionBinding bind(View rootView) {
        // id is reassigned before the second lookup, so the message names scanButton or
        // exitButton, whichever lookup failed.
        int id = ViewIds.scanButton;
        TextView scanButton = ViewBindings.findChildViewById(rootView, id);
        if (scanButton != null) {
            id = ViewIds.exitButton;
            TextView exitButton = ViewBindings.findChildViewById(rootView, id);
            if (exitButton != null) {
                return new BottomSheetPermissionBinding((LinearLayout) rootView, scanButton, exitButton);
            }
        }
        // Reached when either lookup returns null, since both successful paths return above.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
