/*
 * One mutable static flag, shared by the whole process and false until set.
 */
package app.notification;

/**
 * Set while a permission request is on screen, so the notification timer stays quiet meanwhile.
 */
public final class AppState {
    public static boolean isRequestingPermission;
}
