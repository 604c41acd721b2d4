package res;

/**
 * Holder of the layouts read by the bindings and by e5.AdHelper. Every field is an alias of the one generated R (app.res.R), added by the
 * area whose files read it, in a block headed by that area's name, e.g.
 * {@code public static int title_text = app.res.R.id.title_text;}
 */
public final class Layouts {
    // ads
    public static int nativeAdLayout = app.res.R.layout.item_card;
    public static int item_card = app.res.R.layout.item_card;
    public static int relativeText = app.res.R.layout.relative_text;

    // media
    public static int lottieFrame = app.res.R.layout.lottie_frame;
    public static int mainList = app.res.R.layout.main_list;

    // home
    public static int progressLottie = app.res.R.layout.progress_lottie;
    // home
    public static int item_text = app.res.R.layout.item_text;
    public static int item_lottie = app.res.R.layout.item_lottie;
    public static int item_frame = app.res.R.layout.item_frame;
    public static int item_icon_grid = app.res.R.layout.item_icon_grid;
    public static int bottomSheetPermission = app.res.R.layout.bottom_sheet_permission;
    public static int item_two_button = app.res.R.layout.item_two_button;
}
