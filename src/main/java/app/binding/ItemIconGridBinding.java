/*
 * Binds the item_icon_grid layout: a RelativeLayout root holding back and close icons, a row, five
 * star images, a stars container, a submit button and a title. bind resolves eleven required
 * children one id at a time. It stops at the first miss and throws with that view's resource name.
 * inflate only produces the tree for bind. The stars are five separate fields, star1 to star5, not
 * an array, so code that treats them as a sequence has to list all five.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.Ids;
import res.Layouts;

public final class ItemIconGridBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final BLLinearLayout rowLayout;

    /**
     * Stars map one to one onto ids star_1 through star_5, looked up in that order; star1 is
     * star_1.
     */
    @NonNull
    public final AppCompatImageView star1;

    @NonNull
    public final AppCompatImageView star2;

    @NonNull
    public final AppCompatImageView star3;

    @NonNull
    public final AppCompatImageView star4;

    @NonNull
    public final AppCompatImageView star5;

    @NonNull
    public final BLTextView submitButton;

    @NonNull
    public final LinearLayoutCompat starsLayout;

    @NonNull
    public final TextView titleText;

    public ItemIconGridBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView backIcon,
            @NonNull AppCompatImageView closeIcon, @NonNull BLLinearLayout rowLayout,
            @NonNull AppCompatImageView star1, @NonNull AppCompatImageView star2,
            @NonNull AppCompatImageView star3, @NonNull AppCompatImageView star4,
            @NonNull AppCompatImageView star5, @NonNull BLTextView submitButton,
            @NonNull LinearLayoutCompat starsLayout, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.rowLayout = rowLayout;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.submitButton = submitButton;
        this.starsLayout = starsLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout root that bind cast and stored.
        return rootView;
    }

    @NonNull
    public static ItemIconGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with no layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIconGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that bind always receives the inflated root itself. With true,
        // LayoutInflater would return the parent instead, and bind would cast that parent to
        // RelativeLayout.
        View root = inflater.inflate(Layouts.item_icon_grid, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIconGridBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // Lookups run in field order. If star_3 and title_text are both missing, the error
            // names star_3, because its break comes first.
            id = Ids.back_icon;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = Ids.close_icon;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            // Ids.row_layout is the same constant that ItemFrameBinding searches for. The search
            // is limited to this rootView's children, so it finds this layout's row.
            id = Ids.row_layout;
            BLLinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }

            id = Ids.star_1;
            AppCompatImageView star1 = ViewBindings.findChildViewById(rootView, id);
            if (star1 == null) {
                break missingId;
            }

            id = Ids.star_2;
            AppCompatImageView star2 = ViewBindings.findChildViewById(rootView, id);
            if (star2 == null) {
                break missingId;
            }

            id = Ids.star_3;
            AppCompatImageView star3 = ViewBindings.findChildViewById(rootView, id);
            if (star3 == null) {
                break missingId;
            }

            id = Ids.star_4;
            AppCompatImageView star4 = ViewBindings.findChildViewById(rootView, id);
            if (star4 == null) {
                break missingId;
            }

            id = Ids.star_5;
            AppCompatImageView star5 = ViewBindings.findChildViewById(rootView, id);
            if (star5 == null) {
                break missingId;
            }

            id = Ids.submit_button;
            BLTextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = Ids.stars_layout;
            LinearLayoutCompat starsLayout = ViewBindings.findChildViewById(rootView, id);
            if (starsLayout == null) {
                break missingId;
            }

            id = Ids.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list. star1 to star5 are all
            // AppCompatImageView, so swapping two of them would still compile and bind the wrong
            // stars.
            return new ItemIconGridBinding((RelativeLayout) rootView, backIcon, closeIcon, rowLayout, star1,
                    star2, star3, star4, star5, submitButton, starsLayout, titleText);
        }
        // getResourceName needs the id to exist in these resources; otherwise it throws
        // Resources.NotFoundException instead of producing the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
