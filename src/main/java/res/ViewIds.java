package res;

/**
 * Holder of the view ids read by the style-C bindings (app/binding). Every field is an alias of the one generated R (app.res.R), added by the
 * area whose files read it, in a block headed by that area's name, e.g.
 * {@code public static int title_text = app.res.R.id.title_text;}
 */
public final class ViewIds {
    // ads
    public static int relativeTextView = app.res.R.id.relativeTextView;
    // home
    public static int progressAnimationView = app.res.R.id.progressAnimationView;
    public static int progressBar = app.res.R.id.progressBar;
    public static int imageView = app.res.R.id.imageView;
    public static int titleLabel = app.res.R.id.titleLabel;
    public static int subtitleLabel = app.res.R.id.subtitleLabel;
    public static int bottomLayout = app.res.R.id.bottomLayout;
    public static int scanButton = app.res.R.id.scanButton;
    public static int exitButton = app.res.R.id.exitButton;
}
