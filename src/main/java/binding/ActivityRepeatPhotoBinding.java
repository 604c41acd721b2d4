/*
 * Gives typed access to the views of the activity_repeat_photo layout. The two inflate methods
 * build the tree and always pass its root to bind, which resolves eight required children by id in
 * declaration order. If any is absent, bind stops at the first gap and throws a
 * NullPointerException carrying that id's resource name; otherwise every field of the returned
 * object is non-null and getRoot hands back the LinearLayout root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * View binding for the activity_repeat_photo layout.
 */
public final class ActivityRepeatPhotoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final LinearLayout idLlResult;

    @NonNull
    public final TextView idTvNoData;

    @NonNull
    public final TextView idTvDelete;

    @NonNull
    public final TextView idTvAll;

    @NonNull
    public final ImageView idImgSelect;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout idFlAd;

    public ActivityRepeatPhotoBinding(@NonNull LinearLayout root, @NonNull TextView backButton, @NonNull LinearLayout idLlResult, @NonNull TextView idTvNoData, @NonNull TextView idTvDelete, @NonNull TextView idTvAll, @NonNull ImageView idImgSelect, @NonNull RecyclerView recyclerView, @NonNull FrameLayout idFlAd) {
        this.root = root;
        this.backButton = backButton;
        this.idLlResult = idLlResult;
        this.idTvNoData = idTvNoData;
        this.idTvDelete = idTvDelete;
        this.idTvAll = idTvAll;
        this.idImgSelect = idImgSelect;
        this.recyclerView = recyclerView;
        this.idFlAd = idFlAd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityRepeatPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRepeatPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false on purpose, so the result is the layout's own root; with
        // true the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.activity_repeat_photo, parent, false);
        if (attachToParent) {
            // When attachToParent is true a null parent makes this call throw.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRepeatPhotoBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, on a break, it still holds the id that failed.
        int id;
        // A missing view leaves this block by break, which falls through to the error below
        // instead of the return.
        missingId:
        {
            id = R.id.backButton;
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.idLlResult;
            // The child under idLlResult must itself be a LinearLayout, or the assignment throws a
            // ClassCastException.
            LinearLayout idLlResult = ViewBindings.findChildViewById(rootView, id);
            if (idLlResult == null) {
                break missingId;
            }

            id = R.id.idTvNoData;
            TextView idTvNoData = ViewBindings.findChildViewById(rootView, id);
            if (idTvNoData == null) {
                break missingId;
            }

            id = R.id.idTvDelete;
            TextView idTvDelete = ViewBindings.findChildViewById(rootView, id);
            if (idTvDelete == null) {
                break missingId;
            }

            id = R.id.idTvAll;
            TextView idTvAll = ViewBindings.findChildViewById(rootView, id);
            if (idTvAll == null) {
                break missingId;
            }

            id = R.id.idImgSelect;
            ImageView idImgSelect = ViewBindings.findChildViewById(rootView, id);
            if (idImgSelect == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.idFlAd;
            // idFlAd is looked up like the rest, so the layout must contain this FrameLayout even
            // when nothing is placed in it.
            FrameLayout idFlAd = ViewBindings.findChildViewById(rootView, id);
            if (idFlAd == null) {
                break missingId;
            }

            // Only reached when all eight lookups succeeded; the cast requires a LinearLayout
            // root.
            return new ActivityRepeatPhotoBinding((LinearLayout) rootView, backButton, idLlResult, idTvNoData, idTvDelete, idTvAll, idImgSelect, recyclerView, idFlAd);
        }
        // The name comes back in package:id/entry form, for example ending in ":id/idTvNoData".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
