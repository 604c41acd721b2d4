/*
 * Keeps seventeen numbered frame ids, icon01 to icon17, each copied once from its zk_cropped
 * counterpart when the class is first loaded. The fields are not final, so any code may reassign a
 * frame, and every later reader sees the new value.
 */
package res;

/**
 * Holder of the animation frames read by AppsAnimationActivity and AProcessAnimalActivity. Every field is an alias of the one generated R (app.res.R).
 */
public final class AppIcons {
    /**
     * The two-digit numbers match, so iconNN always holds zk_cropped_NN and a frame's order can be
     * read from its name.
     */
    public static int icon01 = app.res.R.drawable.zk_cropped_01;
    public static int icon02 = app.res.R.drawable.zk_cropped_02;
    public static int icon03 = app.res.R.drawable.zk_cropped_03;
    public static int icon04 = app.res.R.drawable.zk_cropped_04;
    public static int icon05 = app.res.R.drawable.zk_cropped_05;
    public static int icon06 = app.res.R.drawable.zk_cropped_06;
    public static int icon07 = app.res.R.drawable.zk_cropped_07;
    public static int icon08 = app.res.R.drawable.zk_cropped_08;
    public static int icon09 = app.res.R.drawable.zk_cropped_09;
    public static int icon10 = app.res.R.drawable.zk_cropped_10;
    public static int icon11 = app.res.R.drawable.zk_cropped_11;
    public static int icon12 = app.res.R.drawable.zk_cropped_12;
    public static int icon13 = app.res.R.drawable.zk_cropped_13;
    public static int icon14 = app.res.R.drawable.zk_cropped_14;
    public static int icon15 = app.res.R.drawable.zk_cropped_15;
    public static int icon16 = app.res.R.drawable.zk_cropped_16;
    public static int icon17 = app.res.R.drawable.zk_cropped_17;
}
