/*
 * Copies each layout id into a static field at class load, under names that sometimes differ from
 * the layout's own.
 */
package res;

/**
 * Holder of the layouts read by the bindings and by e5.AdHelper. Every field is an alias of the one generated R (app.res.R).
 */
public final class Layouts {
    /**
     * nativeAdLayout and item_card hold the same value, item_card. They are separate mutable
     * fields, so reassigning one leaves the other unchanged.
     */
    public static int nativeAdLayout = app.res.R.layout.item_card;
    public static int item_card = app.res.R.layout.item_card;
    /**
     * Camel-case fields drop their layouts' underscores; for example, lottieDoubleFrame is
     * lottie_double_frame and bottomSheetPermission is bottom_sheet_permission.
     */
    public static int relativeText = app.res.R.layout.relative_text;
    public static int lottieFrame = app.res.R.layout.lottie_frame;
    public static int mainList = app.res.R.layout.main_list;
    public static int progressLottie = app.res.R.layout.progress_lottie;
    public static int item_text = app.res.R.layout.item_text;
    public static int item_lottie = app.res.R.layout.item_lottie;
    public static int item_frame = app.res.R.layout.item_frame;
    public static int item_icon_grid = app.res.R.layout.item_icon_grid;
    public static int bottomSheetPermission = app.res.R.layout.bottom_sheet_permission;
    public static int item_two_button = app.res.R.layout.item_two_button;
    public static int item_progress = app.res.R.layout.item_progress;
    public static int lottieDoubleFrame = app.res.R.layout.lottie_double_frame;
    public static int item_expandable = app.res.R.layout.item_expandable;
    public static int item_constraint = app.res.R.layout.item_constraint;
    public static int lottieSimple = app.res.R.layout.lottie_simple;
    public static int frameRecycler = app.res.R.layout.frame_recycler;
    public static int linearRecycler = app.res.R.layout.linear_recycler;
}
