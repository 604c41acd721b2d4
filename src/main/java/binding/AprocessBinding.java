/*
 * Connects the aprocess layout to typed fields. inflate builds the view tree and passes its root
 * to bind, which resolves eight required children by id; the first one that cannot be found stops
 * the search and is named in a NullPointerException. closeButton, loadingView and cleanButton are
 * typed only as View, so any widget may sit under those ids, while the other fields need the exact
 * types declared. A returned binding always has all fields non-null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

/**
 * View binding for the aprocess layout (the App Process list with its memory header).
 */
public final class AprocessBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View closeButton;

    @NonNull
    public final TextView memoryPercentText;

    @NonNull
    public final ProgressBar memoryProgress;

    @NonNull
    public final TextView memoryText;

    @NonNull
    public final View loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View cleanButton;

    @NonNull
    public final FrameLayout idFlAd;

    /**
     * All arguments are stored as given; the constructor does not look anything up, so only bind
     * checks that the views exist.
     */
    public AprocessBinding(@NonNull LinearLayout root, @NonNull View closeButton, @NonNull TextView memoryPercentText,
                           @NonNull ProgressBar memoryProgress, @NonNull TextView memoryText, @NonNull View loadingView,
                           @NonNull RecyclerView recyclerView, @NonNull View cleanButton, @NonNull FrameLayout idFlAd) {
        this.root = root;
        this.closeButton = closeButton;
        this.memoryPercentText = memoryPercentText;
        this.memoryProgress = memoryProgress;
        this.memoryText = memoryText;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.cleanButton = cleanButton;
        this.idFlAd = idFlAd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AprocessBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AprocessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The root is inflated unattached so this call returns the layout root itself rather than
        // the parent.
        View root = inflater.inflate(R.layout.aprocess, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AprocessBinding bind(@NonNull View rootView) {
        // Always set before a lookup, so after a break it holds the id that returned null.
        int id;
        // A break from this labelled block skips the return and lands on the throw below.
        missingId:
        {
            id = R.id.closeButton;
            // Typed as plain View, so this lookup accepts any widget under closeButton and cannot
            // fail on type.
            View closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.memoryPercentText;
            TextView memoryPercentText = ViewBindings.findChildViewById(rootView, id);
            if (memoryPercentText == null) {
                break missingId;
            }
            id = R.id.memoryProgress;
            // The view under memoryProgress has to be a ProgressBar, otherwise the assignment
            // throws a ClassCastException.
            ProgressBar memoryProgress = ViewBindings.findChildViewById(rootView, id);
            if (memoryProgress == null) {
                break missingId;
            }
            id = R.id.memoryText;
            TextView memoryText = ViewBindings.findChildViewById(rootView, id);
            if (memoryText == null) {
                break missingId;
            }
            id = R.id.loadingView;
            // loadingView is also a plain View, so whatever widget the layout puts here is
            // accepted.
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.cleanButton;
            View cleanButton = ViewBindings.findChildViewById(rootView, id);
            if (cleanButton == null) {
                break missingId;
            }
            id = R.id.idFlAd;
            FrameLayout idFlAd = ViewBindings.findChildViewById(rootView, id);
            if (idFlAd == null) {
                break missingId;
            }
            // Reached only after all eight lookups succeed; the cast requires the layout root to
            // be a LinearLayout.
            return new AprocessBinding((LinearLayout) rootView, closeButton, memoryPercentText, memoryProgress,
                    memoryText, loadingView, recyclerView, cleanButton, idFlAd);
        }
        // The name is in package:type/entry form, for example ending in ":id/memoryText".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
