/*
 * Holds one numbered int and dialogTheme, a copy of R.style.dialogTheme.
 */
package app.res;

public abstract class StyleRes {
    public static int style_2131820835 = 2131820835;

    public static int dialogTheme = R.style.dialogTheme;
}
