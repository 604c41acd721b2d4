/*
 * Two mutable static ids, the unchecked and checked icons, set once at class load.
 */
package res;

/**
 * Holder of the select-all icons read by RepeatPhotoActivity. Every field is an alias of the one generated R (app.res.R).
 */
public final class IconRes {
    public static int media_check_off = app.res.R.drawable.media_check_off;
    public static int media_check_on = app.res.R.drawable.media_check_on;
}
