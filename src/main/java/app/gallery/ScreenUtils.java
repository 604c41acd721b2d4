/*
 * Converts dp to pixels using the system display density, and computes a width for three columns
 * across the screen.
 */
package app.gallery;

import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenUtils {
    public static final ScreenUtils INSTANCE = new ScreenUtils();

    public final int columnWidth(Context context) {

        Intrinsics.checkNotNullParameter(context, "context");
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int mHorizontalSpace = dpToPx(14);

        int mVerticalSpace = dpToPx(4);

        // The screen width minus twice each spacing, split three ways. For a 1080 px screen at
        // density 3: 14dp is 42 px and 4dp is 12 px, so the result is (1080 − 84 − 24) / 3 = 324.
        return (width - mHorizontalSpace*2 - mVerticalSpace*2) / 3;

    }

    public final int dpToPx(int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 14dp at density
        // 2.625 gives 36.75 + 0.5, which becomes 37.
        return (int) ((float) dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }



}
