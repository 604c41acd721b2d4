/*
 * Binds the text_panel layout, a BLLinearLayout root with title and content TextViews and two
 * BLTextView buttons, to public final fields. inflate creates the tree and feeds its root to bind.
 * bind finds the four children by id in order and throws, naming the first missing id, if any is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import app.res.IdRes;
import app.res.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextPanelBinding implements ViewBinding {
    public final BLLinearLayout root;

    public final TextView titleText;

    public final BLTextView cancelButton;

    public final TextView contentText;

    public final BLTextView confirmButton;

    public TextPanelBinding(BLLinearLayout root, TextView titleText, BLTextView cancelButton, TextView contentText, BLTextView confirmButton) {
        this.root = root;
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.contentText = contentText;
        this.confirmButton = confirmButton;
    }

    /**
     * Order is title_text, cancel_button, content_text, confirm_button. The two button lookups
     * assign to BLTextView, so a plain TextView under those ids fails with ClassCastException
     * rather than the missing-view message.
     */
    public static TextPanelBinding bind(View view) {
        int id = IdRes.title_text;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = IdRes.cancel_button;
            BLTextView cancelButton = ViewBindings.findChildViewById(view, id);
            if (cancelButton != null) {
                id = IdRes.content_text;
                TextView contentText = ViewBindings.findChildViewById(view, id);
                if (contentText != null) {
                    id = IdRes.confirm_button;
                    BLTextView confirmButton = ViewBindings.findChildViewById(view, id);
                    if (confirmButton != null) {
                        // The root must be a BLLinearLayout for this cast to succeed.
                        return new TextPanelBinding((BLLinearLayout) view, titleText, cancelButton, contentText, confirmButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static TextPanelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static TextPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutRes.text_panel, viewGroup, false);
        // With attachToParent true and a null viewGroup, addView throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public BLLinearLayout getRoot() {
        return root;
    }
}
