package app.res;

/**
 * Each value equals its name's suffix, and field names are unique, so no two fields here share a
 * value. The values run from 2131165310 to 2131165851.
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
    /**
     * The gap before this entry, from 2131165619 to 2131165848, is just a jump in the listed
     * values. No field depends on another being consecutive.
     */
    public static int dimen_2131165848 = 2131165848;
    public static int dimen_2131165850 = 2131165850;
    public static int dimen_2131165851 = 2131165851;

    // apps
    public static int progressLow = R.drawable.progress_low;
    public static int progressMid = R.drawable.progress_mid;
    public static int progressHigh = R.drawable.progress_high;
    // junk
    public static int c = R.drawable.bg_delete_enabled;
    public static int d = R.drawable.bg_delete_disabled;
    public static int ic_audio = R.drawable.ic_audio;
    public static int ic_doc = R.drawable.ic_doc;
    public static int ic_apk = R.drawable.ic_apk;
    public static int ic_zip = R.drawable.ic_zip;
    public static int ic_file = R.drawable.ic_file;
}
