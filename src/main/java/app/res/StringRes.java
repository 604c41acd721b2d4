/*
 * Holds eight numbered int fields equal to the literal in their names and nine fields copied from
 * R.string entries, all static and reassignable.
 */
package app.res;

public abstract class StringRes {
    public static int string_2131755037 = 2131755037;
    public static int string_2131755038 = 2131755038;
    public static int string_2131755044 = 2131755044;
    public static int string_2131755062 = 2131755062;
    public static int string_2131755215 = 2131755215;
    public static int string_2131755357 = 2131755357;
    public static int string_2131755368 = 2131755368;
    public static int string_2131755595 = 2131755595;

    /**
     * The R.string copies are taken once when StringRes initializes; R resolves to app.res.R, as
     * the file has no imports, and later writes to these fields never reach R.
     */
    public static int recovered_dir = R.string.recovered_dir;
    public static int app_name = R.string.app_name;
    public static int junk_cleaner = R.string.junk_cleaner;
    public static int large_file_cleaner = R.string.large_file_cleaner;
    public static int app_manager = R.string.app_manager;
    public static int whatsapp_cleaner = R.string.whatsapp_cleaner;
    public static int battery_info = R.string.battery_info;
    public static int photo_compress = R.string.photo_compress;
    public static int screenshot_cleaner = R.string.screenshot_cleaner;
}
