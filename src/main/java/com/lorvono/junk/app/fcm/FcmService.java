/*
 * On each incoming Firebase message, shows a notification tagged "FCM" after the superclass
 * handling; the message content is not read.
 */
package com.lorvono.junk.app.fcm;

import app.notification.NotificationHelper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import storage.scan.AppContextHolder;

public class FcmService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        NotificationHelper.showNotification(AppContextHolder.context, "FCM");

    }
}
