/*
 * Shows a notification tagged "FCM" for any broadcast it receives, without reading the intent and
 * using the context from AppContextHolder.
 */
package com.lorvono.junk.app.fcm;

import app.notification.NotificationHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import storage.scan.AppContextHolder;

public class FcmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationHelper.showNotification(AppContextHolder.context, "FCM");
    }
}
