package app.res;

/**
 * Each field holds the number spelled in its own name. The fields are not final, so assigning one
 * changes it for every later reader.
 */
public abstract class BoolRes {
    public static int bool_2131034146 = 2131034146;
    public static int bool_2131034168 = 2131034168;
    public static int bool_2131034169 = 2131034169;
    public static int bool_2131034175 = 2131034175;
    public static int bool_2131034937 = 2131034937;

    // media
    public static int text_selected = R.color.media_text_selected;
    public static int text_normal = R.color.media_text_normal;
    // home
    public static int delete_warning = R.color.delete_warning;
    // junk
    public static int e = R.color.junk_filter_selected;
    public static int b = R.color.junk_filter_normal;
}
