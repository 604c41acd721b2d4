package res;

/**
 * Holder of the select-all icons read by RepeatPhotoActivity. Every field is an alias of the one generated R (app.res.R), added by the
 * area whose files read it, in a block headed by that area's name, e.g.
 * {@code public static int title_text = app.res.R.id.title_text;}
 */
public final class IconRes {

    // media
    public static int A0 = app.res.R.drawable.media_check_off;
    public static int B0 = app.res.R.drawable.media_check_on;
}
