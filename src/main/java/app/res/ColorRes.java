package app.res;

/**
 * All four values lie above every bool value and below every dimen value, so no value here repeats
 * in another class.
 */
public abstract class ColorRes {
    public static int color_2131099815 = 2131099815;
    public static int color_2131099816 = 2131099816;
    public static int color_2131099817 = 2131099817;
    public static int color_2131099822 = 2131099822;

    // media
    public static int topMargin = R.dimen.media_top_margin;
    // home
    public static int confirm_dialog_width = R.dimen.confirm_dialog_width;
    public static int info_dialog_width = R.dimen.info_dialog_width;
    // junk
    public static int a = R.dimen.junk_filter_popup_extra;
}
