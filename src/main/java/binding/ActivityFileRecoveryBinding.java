/*
 * Binds the activity_file_recovery layout to typed fields. inflate builds the view tree without
 * attaching it, optionally adds it to a parent, and passes the root to bind. bind looks up the
 * seven required children one by one; the first missing id ends the search and is reported in a
 * NullPointerException, so a binding object always holds every view non-null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * View binding for the activity_file_recovery layout.
 */
public final class ActivityFileRecoveryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView ivBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final ImageView ivSelectAll;

    @NonNull
    public final RecyclerView rvFilter;

    @NonNull
    public final RecyclerView rvFolder;

    @NonNull
    public final TextView tvRecover;

    public ActivityFileRecoveryBinding(@NonNull LinearLayout root, @NonNull TextView ivBack, @NonNull TextView tvTitle, @NonNull TextView tvFilter, @NonNull ImageView ivSelectAll, @NonNull RecyclerView rvFilter, @NonNull RecyclerView rvFolder, @NonNull TextView tvRecover) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvFilter = tvFilter;
        this.ivSelectAll = ivSelectAll;
        this.rvFilter = rvFilter;
        this.rvFolder = rvFolder;
        this.tvRecover = tvRecover;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityFileRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and never attaches, the usual form for an activity's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFileRecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed on to the inflater: the root is added by hand below so that
        // bind still receives the layout root and not the parent.
        View root = inflater.inflate(R.layout.activity_file_recovery, parent, false);
        if (attachToParent) {
            // parent must be non-null here when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFileRecoveryBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the error message can report which one was absent.
        int id;
        // Breaking out of this labelled block is the only way to reach the throw; a full run
        // returns from inside it.
        missingId:
        {
            id = R.id.ivBack;
            // ivBack is typed as a TextView, so the layout must hold a TextView under this id or
            // the assignment throws a ClassCastException.
            TextView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvFilter;
            TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.ivSelectAll;
            // Must be an ImageView in the layout; the selected state of this view is what screens
            // read as the select-all tick.
            ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectAll == null) {
                break missingId;
            }

            id = R.id.rvFilter;
            RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
            if (rvFilter == null) {
                break missingId;
            }

            id = R.id.rvFolder;
            RecyclerView rvFolder = ViewBindings.findChildViewById(rootView, id);
            if (rvFolder == null) {
                break missingId;
            }

            id = R.id.tvRecover;
            TextView tvRecover = ViewBindings.findChildViewById(rootView, id);
            if (tvRecover == null) {
                break missingId;
            }

            // Casting assumes the layout's root element is a LinearLayout.
            return new ActivityFileRecoveryBinding((LinearLayout) rootView, ivBack, tvTitle, tvFilter, ivSelectAll, rvFilter, rvFolder, tvRecover);
        }
        // The resource name returned is the package-qualified form, such as the package followed
        // by ":id/tvRecover".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
