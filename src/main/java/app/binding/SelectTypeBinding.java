/*
 * Inflates select_type with no parent and binds the Continue button, the type list and the ad
 * frame, throwing if any of them is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

/**
 * View binding for the file-type screen: the type list, the Continue button and the ad container.
 */
public final class SelectTypeBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView continueButton;
    public final RecyclerView recyclerView;
    public final FrameLayout adContainer;

    public SelectTypeBinding(LinearLayout root, TextView continueButton, RecyclerView recyclerView, FrameLayout adContainer) {
        this.root = root;
        this.continueButton = continueButton;
        this.recyclerView = recyclerView;
        this.adContainer = adContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SelectTypeBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes do not produce layout params until the
        // root is added to a container.
        View root = inflater.inflate(R.layout.select_type, null, false);
        TextView continueButton = ViewBindings.findChildViewById(root, R.id.continueButton);
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerView);
        // The adContainer field is filled from the view with id idFlAd.
        FrameLayout adContainer = ViewBindings.findChildViewById(root, R.id.idFlAd);
        // All three lookups run before one combined check, so the message cannot say which view is
        // missing, only that one of them is.
        if (continueButton == null || recyclerView == null || adContainer == null) {
            throw new NullPointerException("Missing required view in select_type");
        }
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new SelectTypeBinding((LinearLayout) root, continueButton, recyclerView, adContainer);
    }
}
