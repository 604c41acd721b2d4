/*
 * Wraps an already inflated folder row in typed fields: a LinearLayout holding a date label, a
 * check image, a sub-list container and a RecyclerView. bind is the only factory. It looks the
 * four children up by id in that order and returns a binding only when all are present; otherwise
 * it throws, naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * View binding for the bound (not inflated) row layout.
 */
public final class RecoveryFolderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView checkBox;

    @NonNull
    public final LinearLayout subListContainer;

    @NonNull
    public final RecyclerView recyclerView;

    public RecoveryFolderBinding(@NonNull LinearLayout root, @NonNull TextView dateText, @NonNull ImageView checkBox, @NonNull LinearLayout subListContainer, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.dateText = dateText;
        this.checkBox = checkBox;
        this.subListContainer = subListContainer;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecoveryFolderBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so when a lookup returns null and the block is left,
        // id names that view. For example, a row lacking subListContainer fails with that view's
        // resource name even though dateText and checkBox were found.
        missingId:
        {
            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.checkBox;
            ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.subListContainer;
            LinearLayout subListContainer = ViewBindings.findChildViewById(rootView, id);
            if (subListContainer == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root itself is cast, not looked up, so a root that is not a LinearLayout fails
            // here with ClassCastException.
            return new RecoveryFolderBinding((LinearLayout) rootView, dateText, checkBox, subListContainer, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
