/*
 * Converts density-independent units to pixels, using either the system display density or a given
 * context's density.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

/**
 * DP转换工具类
 */
public final class DimensionUtils {

    public static final DimensionUtils INSTANCE = new DimensionUtils();

    public final int dpToPx(float dp) {
        // Adding 0.5 before truncation rounds to nearest: 10 dp at density 2.625 is 26.25, giving
        // 26.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public final int dpToPxFor(Context context, int dp) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return Math.round(context.getResources().getDisplayMetrics().density * dp);
    }
}
