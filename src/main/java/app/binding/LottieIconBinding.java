/*
 * Binds the lottie_icon layout, rooted at a LinearLayoutCompat, to a FrameLayout, an
 * AppCompatImageView, two LottieAnimationView instances and a TextView. inflate creates the tree
 * and passes the root to bind. bind finds each child by id and constructs the binding only when
 * all five are present. Otherwise it throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;

import app.res.IdRes;
import app.res.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieIconBinding implements ViewBinding {
    public final LinearLayoutCompat root;

    public final FrameLayout contentFrame;

    public final AppCompatImageView iconView;

    /**
     * Found by primary_anim. secondaryAnim comes from its own id, secondary_anim.
     */
    public final LottieAnimationView primaryAnim;

    public final LottieAnimationView secondaryAnim;

    public final TextView messageText;

    public LottieIconBinding(LinearLayoutCompat root, FrameLayout contentFrame, AppCompatImageView iconView, LottieAnimationView primaryAnim, LottieAnimationView secondaryAnim, TextView messageText) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.iconView = iconView;
        this.primaryAnim = primaryAnim;
        this.secondaryAnim = secondaryAnim;
        this.messageText = messageText;
    }

    /**
     * Lookups go content_frame, icon_view, primary_anim, secondary_anim, message_text. Since id is
     * updated just before each one, a tree lacking icon_view but having everything else yields an
     * exception naming icon_view.
     */
    public static LottieIconBinding bind(View view) {
        int id = IdRes.content_frame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(view, id);
        if (contentFrame != null) {
            id = IdRes.icon_view;
            AppCompatImageView iconView = ViewBindings.findChildViewById(view, id);
            if (iconView != null) {
                id = IdRes.primary_anim;
                LottieAnimationView primaryAnim = ViewBindings.findChildViewById(view, id);
                if (primaryAnim != null) {
                    id = IdRes.secondary_anim;
                    LottieAnimationView secondaryAnim = ViewBindings.findChildViewById(view, id);
                    if (secondaryAnim != null) {
                        id = IdRes.message_text;
                        TextView messageText = ViewBindings.findChildViewById(view, id);
                        if (messageText != null) {
                            // The view passed in becomes root by cast, so it must be a
                            // LinearLayoutCompat.
                            return new LottieIconBinding((LinearLayoutCompat) view, contentFrame, iconView, primaryAnim, secondaryAnim, messageText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LottieIconBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LottieIconBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true. That way the inflater returns
        // the layout's own root rather than the parent, which bind needs, and the add is done by
        // hand below.
        View root = layoutInflater.inflate(LayoutRes.lottie_icon, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
