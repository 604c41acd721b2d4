/*
 * Binds an inflated screenshot group row: a select-all label, a time label and a GridLayout
 * holding the group's items, all under a LinearLayout root. bind checks the three children in
 * order and throws at the first one missing, so a returned binding has no null field.
 */
package app.binding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * View binding for the bound (not inflated) row layout.
 */
public final class ScreenshotBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView selectAllView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final GridLayout group;

    public ScreenshotBinding(@NonNull LinearLayout root, @NonNull TextView selectAllView, @NonNull TextView timeView, @NonNull GridLayout group) {
        this.root = root;
        this.selectAllView = selectAllView;
        this.timeView = timeView;
        this.group = group;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScreenshotBinding bind(@NonNull View rootView) {
        int id;
        // The early break carries the failing id out in the id variable; a row with no timeView
        // fails naming timeView, and group is then not looked up.
        missingId:
        {
            id = R.id.selectAllView;
            TextView selectAllView = ViewBindings.findChildViewById(rootView, id);
            if (selectAllView == null) {
                break missingId;
            }

            id = R.id.timeView;
            TextView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            id = R.id.group;
            GridLayout group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            return new ScreenshotBinding((LinearLayout) rootView, selectAllView, timeView, group);
        }
        // The resource name of the missing id, not its number, goes into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
