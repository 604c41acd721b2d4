package res;

/**
 * Holder of the view ids read by the style-B bindings (app/binding Item*). Every field is an alias of the one generated R (app.res.R), added by the
 * area whose files read it, in a block headed by that area's name, e.g.
 * {@code public static int title_text = app.res.R.id.title_text;}
 */
public final class Ids {
    // ads
    public static int media_container = app.res.R.id.media_container;
    public static int icon_image = app.res.R.id.icon_image;
    public static int call_to_action_button = app.res.R.id.call_to_action_button;
    public static int body_text = app.res.R.id.body_text;
    public static int headline_text = app.res.R.id.headline_text;
    public static int title_text = app.res.R.id.title_text;
}
