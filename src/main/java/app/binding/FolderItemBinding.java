/*
 * Gives typed access to a folder row's name text, count text and three preview images under a
 * LinearLayout root. bind checks the five children in order and builds the binding only when all
 * of them exist. The first missing one is reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * View binding for the bound (not inflated) row layout.
 */
public final class FolderItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView folderText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    public FolderItemBinding(@NonNull LinearLayout root, @NonNull TextView folderText, @NonNull TextView countText, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage) {
        this.root = root;
        this.folderText = folderText;
        this.countText = countText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FolderItemBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, after a break, it still names the lookup that
        // failed.
        int id;
        missingId:
        {
            // With, say, countText and thirdImage both absent, the message names countText,
            // because checking stops at the first gap.
            id = R.id.folderText;
            TextView folderText = ViewBindings.findChildViewById(rootView, id);
            if (folderText == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.firstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.secondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.thirdImage;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            // All five children were found; the root must also be a LinearLayout for this cast to
            // pass.
            return new FolderItemBinding((LinearLayout) rootView, folderText, countText, firstImage, secondImage, thirdImage);
        }
        // Only a break out of missingId gets here; getResourceName gives the readable name of the
        // failed ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
