/*
 * Loads drawables by resource id, trying the AppCompat themed loader first and falling back to
 * plain resources. A process-wide flag turns the AppCompat path off once its classes prove
 * missing. A resource from another package that the AppCompat loader rejects with
 * IllegalStateException is loaded through ContextCompat from the target context.
 */
package app.image.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public abstract class DrawableResources {
    /**
     * Volatile so that a switch to false on one thread is seen by later loads on all threads; once
     * false, it is never set back to true here.
     */
    public static volatile boolean useCompatLoading = true;

    public static Drawable getDrawable(Context context, int resId, Resources.Theme theme) {
        // The same context serves as both the caller and the target.
        return loadDrawable(context, context, resId, theme);
    }

    public static Drawable getDrawableWithContext(Context context, Context targetContext, int resId) {
        // With no theme, the fallback path uses the target context's own theme.
        return loadDrawable(context, targetContext, resId, null);
    }

    // Tries the themed loader first and falls back to plain resources when it is unavailable or fails
    public static Drawable loadDrawable(Context context, Context targetContext, int resId, Resources.Theme theme) {
        try {
            if (useCompatLoading) {
                return loadWithThemeWrapper(targetContext, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            // AppCompat classes are absent, so this call and all later ones use plain resources.
            useCompatLoading = false;
        } catch (IllegalStateException e) {
            // Rethrows when both contexts share a package; only resources from another package get
            // the ContextCompat retry.
            if (context.getPackageName().equals(targetContext.getPackageName())) {
                throw e;
            }
            return androidx.core.content.ContextCompat.getDrawable(targetContext, resId);
        } catch (Resources.NotFoundException e) {
        }
        return loadFromResources(targetContext, resId, theme == null ? targetContext.getTheme() : theme);
    }

    public static Drawable loadFromResources(Context context, int resId, Resources.Theme theme) {
        return androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), resId, theme);
    }

    public static Drawable loadWithThemeWrapper(Context context, int resId, Resources.Theme theme) {
        if (theme != null) {
            androidx.appcompat.view.ContextThemeWrapper themeWrapper = new androidx.appcompat.view.ContextThemeWrapper(context, theme);
            // Gives the wrapper the configuration of the theme's resources, so resources resolve
            // against that theme's setup.
            themeWrapper.applyOverrideConfiguration(theme.getResources().getConfiguration());
            context = themeWrapper;
        }
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
    }
}
