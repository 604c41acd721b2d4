/*
 * Decides whether to show one rotating notification by checking a per-day count limit, the app
 * mode and a minimum interval since the last one, all kept in the default SpUtils preferences.
 * Each shown notification raises that day's counter and updates the last-shown time, so later
 * calls see the new values.
 */
package app.notification;

import android.content.Context;

import com.lorvono.junk.app.AppInitializer;

import app.tracking.EventReporter;

import app.util.SpUtils;

import push.NotificationCallbacks;
import push.NotificationPresenter;

import storage.scan.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public abstract class NotificationHelper {

    /**
     * Starts at -1 so that the first nextIndex call returns element 0 of the step id array.
     */
    public static int currentIndex = -1;

    public static String todayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().getTime());
    }

    /**
     * Cycles through the step ids: with three ids, successive calls use indexes 0, 1, 2, then 0
     * again.
     */
    public static int nextIndex() {
        currentIndex++;
        if (currentIndex >= AppUtils.INSTANCE.getStepIds().length) {
            currentIndex = 0;
        }
        return AppUtils.INSTANCE.getStepIds()[currentIndex];
    }

    public static void incrementDailyCount() {
        String countKey = "notificationCount" + todayDate();
        int count = SpUtils.getDefault().getInt(countKey, 0);
        count++;
        SpUtils.getDefault().putInt(countKey, count);
    }

    public static void showNotification(Context context, String type) {
        String countKey = "notificationCount" + todayDate();
        int count = SpUtils.getDefault().getInt(countKey, 0);
        if (count >= Integer.parseInt(SpUtils.getDefault().getString("maxNotificationCount", "156"))) {
            return;
        }
        // The rotation advances before the mode and interval checks, so a call that returns below
        // still moves on to the next type.
        int notificationType = nextIndex();
        if (AppInitializer.mode == 1) {
            return;
        }
        int minInterval = Integer.parseInt(SpUtils.getDefault().getString("notificationInterval", "60"));
        long lastShownAt = SpUtils.getDefault().getLong("lastNotificationTime", 0L);
        // The interval is stored in seconds; with the default of 60, a notification last shown
        // 45000 ms ago is skipped.
        if (System.currentTimeMillis() - lastShownAt < minInterval * 1000) {
            return;
        }
        EventReporter.reportSimpleEvent("notification_show");
        NotificationPresenter.show(context, notificationType);
        incrementDailyCount();
        SpUtils.getDefault().putLong("lastNotificationTime", System.currentTimeMillis());
        NotificationCallbacks.onShown(context, notificationType);
    }
}
