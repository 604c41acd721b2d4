/*
 * Binds one inflated tools section: its title label and the LinearLayout into which the section's
 * tool rows are added.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

/**
 * View binding for a titled section of the tools list (item_tool_section): the rows go into ll.
 */
public final class ToolSectionBinding implements ViewBinding {
    public final View root;
    public final TextView title;
    public final LinearLayout ll;

    public ToolSectionBinding(View root, TextView title, LinearLayout ll) {
        this.root = root;
        this.title = title;
        this.ll = ll;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ToolSectionBinding bind(View root) {
        // title comes from id sectionTitle and ll from sectionRows; either is null when its id is
        // not under root.
        return new ToolSectionBinding(root, ViewBindings.findChildViewById(root, R.id.sectionTitle), ViewBindings.findChildViewById(root, R.id.sectionRows));
    }
}
