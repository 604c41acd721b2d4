/*
 * Holds app preferences as static fields, each paired with a stored value under the same key name.
 * Each getter reads the stored value and falls back to its field, which holds the initial default
 * until a setter runs in this process. Each setter updates the field and then writes the stored
 * value. After a restart the fields hold their initial values again, so current values come only
 * through the getters.
 */
package storage.scan;

import app.util.SpUtils;

public final class AppSettings {
    public static final AppSettings INSTANCE = new AppSettings();
    public static boolean fcmNotification = true;
    public static boolean ifAgreePrivacy = false;
    public static boolean ifGuest = false;
    /**
     * Kept as an int rather than a flag, so values other than 0 and 1 round-trip unchanged.
     */
    public static int isShowFirstClean = 0;
    public static long junkSizeClean = 0;
    public static boolean remainNotification = true;

    /**
     * The field decides the result only when no value has been stored under the key.
     */
    public final boolean getIfGuest() {
        return SpUtils.getDefault().getBoolean("ifGuest", ifGuest);
    }

    public final void setIfGuest(boolean value) {
        ifGuest = value;
        SpUtils.getDefault().putBoolean("ifGuest", value, true);
    }

    public final boolean getIfAgreePrivacy() {
        return SpUtils.getDefault().getBoolean("ifAgreePrivacy", ifAgreePrivacy);
    }

    public final void setIfAgreePrivacy(boolean value) {
        ifAgreePrivacy = value;
        SpUtils.getDefault().putBoolean("ifAgreePrivacy", value, true);
    }

    public final boolean getRemainNotification() {
        return SpUtils.getDefault().getBoolean("remainNotification", remainNotification);
    }

    public final void setRemainNotification(boolean value) {
        remainNotification = value;
        SpUtils.getDefault().putBoolean("remainNotification", value, true);
    }

    public final boolean getFcmNotification() {
        return SpUtils.getDefault().getBoolean("fcmNotification", fcmNotification);
    }

    public final void setFcmNotification(boolean value) {
        fcmNotification = value;
        SpUtils.getDefault().putBoolean("fcmNotification", value, true);
    }

    public final long getJunkSizeClean() {
        return SpUtils.getDefault().getLong("junkSizeClean", junkSizeClean);
    }

    public final void setJunkSizeClean(long value) {
        junkSizeClean = value;
        // Uses the two-argument putLong, while the other setters pass a third argument of true.
        SpUtils.getDefault().putLong("junkSizeClean", value);
    }

    public final int getIsShowFirstClean() {
        return SpUtils.getDefault().getInt("isShowFirstClean", isShowFirstClean);
    }

    public final void setIsShowFirstClean(int value) {
        isShowFirstClean = value;
        SpUtils.getDefault().putInt("isShowFirstClean", value, true);
    }
}
