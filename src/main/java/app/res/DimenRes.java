/*
 * Holds twenty-four numbered int fields, each equal to the literal in its name, followed by four
 * fields copied from R.dimen entries. All are static and non-final, so any code may overwrite
 * them.
 */
package app.res;

/**
 * Abstract with no abstract methods, so it is never instantiated directly; callers read the static
 * fields by class name.
 */
public abstract class DimenRes {
    public static int dimen_2131165310 = 2131165310;
    public static int dimen_2131165314 = 2131165314;
    public static int dimen_2131165324 = 2131165324;
    public static int dimen_2131165326 = 2131165326;
    public static int dimen_2131165336 = 2131165336;
    public static int dimen_2131165337 = 2131165337;
    public static int dimen_2131165371 = 2131165371;
    public static int dimen_2131165459 = 2131165459;
    public static int dimen_2131165460 = 2131165460;
    public static int dimen_2131165462 = 2131165462;
    public static int dimen_2131165464 = 2131165464;
    public static int dimen_2131165465 = 2131165465;
    public static int dimen_2131165477 = 2131165477;
    public static int dimen_2131165550 = 2131165550;
    public static int dimen_2131165570 = 2131165570;
    public static int dimen_2131165574 = 2131165574;
    public static int dimen_2131165575 = 2131165575;
    public static int dimen_2131165576 = 2131165576;
    public static int dimen_2131165581 = 2131165581;
    public static int dimen_2131165582 = 2131165582;
    public static int dimen_2131165619 = 2131165619;
    public static int dimen_2131165848 = 2131165848;
    public static int dimen_2131165850 = 2131165850;
    public static int dimen_2131165851 = 2131165851;

    /**
     * Copies R.dimen.media_top_margin once, at class initialization; reassigning topMargin later
     * leaves R untouched, and changes made to R afterwards are not seen here.
     */
    public static int topMargin = R.dimen.media_top_margin;
    public static int confirm_dialog_width = R.dimen.confirm_dialog_width;
    public static int info_dialog_width = R.dimen.info_dialog_width;
    public static int junk_filter_popup_extra = R.dimen.junk_filter_popup_extra;
}
