/*
 * Ties the views of the activity_file_recovered layout to typed fields. inflate builds the layout
 * and hands its root to bind, which looks up each required child by id in a fixed order and either
 * returns a binding holding all six or throws naming the first id it could not find. Callers use
 * getRoot as the content view and the fields to set texts and clicks.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * View binding for the activity_file_recovered layout.
 */
public final class ActivityFileRecoveredBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final TextView doneButton;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView pathText;

    public ActivityFileRecoveredBinding(@NonNull LinearLayout root, @NonNull TextView backButton, @NonNull TextView closeButton, @NonNull TextView doneButton, @NonNull TextView countText, @NonNull TextView typeText, @NonNull TextView pathText) {
        this.root = root;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.doneButton = doneButton;
        this.countText = countText;
        this.typeText = typeText;
        this.pathText = pathText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityFileRecoveredBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params from the XML root are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFileRecoveredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so the returned view is the layout root itself, which bind
        // needs; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_file_recovered, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFileRecoveredBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was missing.
        int id;
        // Any failed lookup breaks out of this block, skipping the return and reaching the throw
        // below.
        missingId:
        {
            id = R.id.backButton;
            // The child must also be a TextView; a view of another type under this id makes the
            // assignment throw a ClassCastException.
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.doneButton;
            TextView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.typeText;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            id = R.id.pathText;
            TextView pathText = ViewBindings.findChildViewById(rootView, id);
            if (pathText == null) {
                break missingId;
            }

            // The root view must be a LinearLayout, otherwise this cast throws.
            return new ActivityFileRecoveredBinding((LinearLayout) rootView, backButton, closeButton, doneButton, countText, typeText, pathText);
        }
        // getResourceName gives the full name in package:type/entry form, for example the package
        // followed by ":id/pathText".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
