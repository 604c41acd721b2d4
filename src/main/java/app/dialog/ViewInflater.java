/*
 * Inflates a layout resource with the parent's context and returns the result. inflateDefault is
 * the static entry point used when attachToRoot is left out.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ViewInflater {

    public static final ViewInflater instance = new ViewInflater();

    /**
     * With attachToRoot true, LayoutInflater returns the parent rather than the inflated layout's
     * root.
     */
    public final View inflate(int layoutRes, ViewGroup parent,boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return view;
    }

    /**
     * Java-friendly static helper for the Kotlin default parameter case.
     */
    public static View inflateDefault(ViewInflater instance, int layoutRes, ViewGroup parent, boolean attachToRoot, int mask, Object obj) {
        // Bit 2 of mask marks attachToRoot as omitted, so it defaults to false and the inflated
        // view is returned unattached.
        if ((mask & 2) != 0) {
            attachToRoot = false;
        }
        return instance.inflate(layoutRes, parent, attachToRoot);
    }
}
