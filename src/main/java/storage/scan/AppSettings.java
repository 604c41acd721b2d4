package storage.scan;

import app.util.k_2;

/**
 * Each setter writes both the static field and the stored value. Each getter reads the stored
 * value and uses the static field only as the default when nothing is stored. Reading a field
 * directly can therefore differ from its getter, for example after a process restart.
 */
public final class AppSettings {
    public static final AppSettings INSTANCE = new AppSettings();
    public static boolean fcmNotification = true;
    public static boolean ifAgreePrivacy = false;
    public static boolean ifGuest = false;
    public static int isShowFirstClean = 0;
    public static long junkSizeClean = 0;
    public static boolean remainNotification = true;

    public final boolean getIfGuest() {
        return k_2.b().a("ifGuest", ifGuest);
    }

    public final void setIfGuest(boolean value) {
        ifGuest = value;
        k_2.b().q("ifGuest", value, true);
    }

    public final boolean getIfAgreePrivacy() {
        return k_2.b().a("ifAgreePrivacy", ifAgreePrivacy);
    }

    public final void setIfAgreePrivacy(boolean value) {
        ifAgreePrivacy = value;
        k_2.b().q("ifAgreePrivacy", value, true);
    }

    public final boolean getRemainNotification() {
        return k_2.b().a("remainNotification", remainNotification);
    }

    public final void setRemainNotification(boolean value) {
        remainNotification = value;
        k_2.b().q("remainNotification", value, true);
    }

    public final boolean getFcmNotification() {
        return k_2.b().a("fcmNotification", fcmNotification);
    }

    public final void setFcmNotification(boolean value) {
        fcmNotification = value;
        k_2.b().q("fcmNotification", value, true);
    }

    public final long getJunkSizeClean() {
        return k_2.b().f("junkSizeClean", junkSizeClean);
    }

    public final void setJunkSizeClean(long value) {
        junkSizeClean = value;
        k_2.b().l("junkSizeClean", value);
    }

    public final int getIsShowFirstClean() {
        return k_2.b().e("isShowFirstClean", isShowFirstClean);
    }

    public final void setIsShowFirstClean(int value) {
        isShowFirstClean = value;
        k_2.b().k("isShowFirstClean", value, true);
    }
}
