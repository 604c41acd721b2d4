/*
 * Handles broadcasts with the action "CANCEL_NOTIFICATION" by cancelling the notification whose id
 * is in the intent. AppInitializer.initialize runs for every broadcast, whatever its action.
 */
package com.lorvono.junk.app.fcm;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvono.junk.app.AppInitializer;

/**
 * Broadcast receiver to listen for notification close and cancel the notification.
 */
public class CloseNotificationReceiver extends BroadcastReceiver {

    /**
     * Holds the same key text that onReceive reads as a literal.
     */
    public static String notificationIdKey = "NOTIFICATION_ID";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        AppInitializer.initialize();
        if (action != null && action.equals("CANCEL_NOTIFICATION")) {
            // A missing extra gives id 0, which cancels the notification with id 0.
            int notificationId = intent.getIntExtra("NOTIFICATION_ID", 0);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(notificationId);
        }
    }
}
