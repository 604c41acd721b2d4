/*
 * Builds a dialog from a layout resource and centers it on a transparent window background. The
 * dialog cannot be cancelled by the user. setOnViewClick attaches a no-argument Kotlin callback to
 * a TextView in that layout, found by id.
 */
package app.gallery;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CenteredDialog extends Dialog {

    public CenteredDialog(Context context, int layoutResId) {

        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        setContentView(layoutResId);

        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // The transparent background keeps the default dialog frame from showing around the
            // layout.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Back presses and outside taps do not dismiss the dialog, so closing it is left to code
        // such as a setOnViewClick callback.
        setCancelable(false);

    }

    public final void setOnViewClick(int viewId, Function0 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        View view = findViewById(viewId);
        // If the id is not found, or the view is not a TextView, nothing is attached and no error
        // is raised.
        TextView textView = (view instanceof TextView) ? (TextView) view : null;
        if (textView != null) {
            textView.setOnClickListener(v -> {
                invokeListener(listener, v);
            });
        }
    }

    public static final void invokeListener(Function0 listener, View view) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        listener.invoke();
    }


}
