/*
 * Keeps four numbered int fields set to the literal in their names and five fields copied from
 * R.color entries.
 */
package app.res;

public abstract class ColorRes {
    public static int color_2131099815 = 2131099815;
    public static int color_2131099816 = 2131099816;
    public static int color_2131099817 = 2131099817;
    public static int color_2131099822 = 2131099822;

    /**
     * Unqualified R with no imports resolves to app.res.R; each alias copies its int once, when
     * this class initializes.
     */
    public static int text_selected = R.color.media_text_selected;
    public static int text_normal = R.color.media_text_normal;
    public static int delete_warning = R.color.delete_warning;
    public static int junk_filter_selected = R.color.junk_filter_selected;
    public static int junk_filter_normal = R.color.junk_filter_normal;
}
