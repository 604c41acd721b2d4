/*
 * Maps the lottie_panel layout onto typed fields: a FrameLayout, two LottieAnimationView instances
 * and a TextView beneath a LinearLayoutCompat root. inflate builds the tree and passes it to bind.
 * bind checks the children one by one and returns a binding only when all are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;

import app.res.IdRes;
import app.res.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottiePanelBinding implements ViewBinding {
    public final LinearLayoutCompat root;

    public final FrameLayout contentFrame;

    public final LottieAnimationView primaryAnim;

    public final LottieAnimationView secondaryAnim;

    /**
     * Not looked up: bind fills it with the root view itself, so panelLayout and root are the same
     * object.
     */
    public final LinearLayoutCompat panelLayout;

    public final TextView messageText;

    public LottiePanelBinding(LinearLayoutCompat root, FrameLayout contentFrame, LottieAnimationView primaryAnim, LottieAnimationView secondaryAnim, LinearLayoutCompat panelLayout, TextView messageText) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.primaryAnim = primaryAnim;
        this.secondaryAnim = secondaryAnim;
        this.panelLayout = panelLayout;
        this.messageText = messageText;
    }

    /**
     * Lookups run content_frame, primary_anim, secondary_anim, message_text. panelLayout gets no
     * lookup of its own, so id is not changed for it, and a failure can only name one of those
     * four ids.
     */
    public static LottiePanelBinding bind(View view) {
        int id = IdRes.content_frame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(view, id);
        if (contentFrame != null) {
            id = IdRes.primary_anim;
            LottieAnimationView primaryAnim = ViewBindings.findChildViewById(view, id);
            if (primaryAnim != null) {
                id = IdRes.secondary_anim;
                LottieAnimationView secondaryAnim = ViewBindings.findChildViewById(view, id);
                if (secondaryAnim != null) {
                    // The cast sits after the secondary_anim check. A root that is not a
                    // LinearLayoutCompat therefore throws ClassCastException only once the first
                    // three children are found.
                    LinearLayoutCompat panelLayout = (LinearLayoutCompat) view;
                    id = IdRes.message_text;
                    TextView messageText = ViewBindings.findChildViewById(view, id);
                    if (messageText != null) {
                        return new LottiePanelBinding(panelLayout, contentFrame, primaryAnim, secondaryAnim, panelLayout, messageText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LottiePanelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LottiePanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With the one-argument inflate, viewGroup is null and attachToParent false, so the root
        // is created with no parent and is not added anywhere.
        View root = layoutInflater.inflate(LayoutRes.lottie_panel, viewGroup, false);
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
