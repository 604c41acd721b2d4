package app.image.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public abstract class DrawableResources {
    /**
     * Once cleared after a NoClassDefFoundError, the themed loader is skipped for the rest of the
     * process. The flag is volatile so every thread sees that.
     */
    public static volatile boolean useCompatLoading = true;

    public static Drawable getDrawable(Context context, int resId, Resources.Theme theme) {
        return loadDrawable(context, context, resId, theme);
    }

    public static Drawable getDrawableWithContext(Context context, Context targetContext, int resId) {
        return loadDrawable(context, targetContext, resId, null);
    }

    // Tries the themed loader first and falls back to plain resources when it is unavailable or fails
    public static Drawable loadDrawable(Context context, Context targetContext, int resId, Resources.Theme theme) {
        try {
            if (useCompatLoading) {
                return loadWithThemeWrapper(targetContext, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            // The themed loader's classes are absent at runtime, so this falls through to plain
            // resources.
            useCompatLoading = false;
        } catch (IllegalStateException e) {
            // The error is rethrown for the app's own package. For another package, the drawable
            // is loaded without the theme.
            if (context.getPackageName().equals(targetContext.getPackageName())) {
                throw e;
            }
            return h0.a_2.e(targetContext, resId);
        } catch (Resources.NotFoundException e) {
        }
        // A null theme is replaced by the target context's own theme.
        return loadFromResources(targetContext, resId, theme == null ? targetContext.getTheme() : theme);
    }

    public static Drawable loadFromResources(Context context, int resId, Resources.Theme theme) {
        return i0.h_2.e(context.getResources(), resId, theme);
    }

    public static Drawable loadWithThemeWrapper(Context context, int resId, Resources.Theme theme) {
        if (theme != null) {
            m.d_2 themeWrapper = new m.d_2(context, theme);
            // The wrapper takes the theme's resource configuration, so qualifiers match the theme
            // rather than the base context.
            themeWrapper.a(theme.getResources().getConfiguration());
            context = themeWrapper;
        }
        return i.a_2.b(context, resId);
    }
}
