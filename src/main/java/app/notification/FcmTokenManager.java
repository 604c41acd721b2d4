/*
 * Wraps Firebase Cloud Messaging through one shared instance: initialize must run before the other
 * calls, which go through FirebaseMessaging.getInstance(). fetchToken hands the token result to
 * TokenListener, and a successful topic subscription triggers another token fetch. The unsubscribe
 * callback reads the outcome but acts on nothing.
 */
package app.notification;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;

/**
 * 用于获取 Firebase Cloud Messaging 的 token
 */
public final class FcmTokenManager {
    public static final FcmTokenManager INSTANCE = new FcmTokenManager();

    public final void initialize(Context context) {
        FirebaseApp.initializeApp(context);
    }

    public final void fetchToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TokenListener());
    }

    public final void subscribeToTopic(String topic) {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // A null topic throws NullPointerException here, before any subscription request is sent.
        Objects.requireNonNull(topic);
        messaging.subscribeToTopic(topic).addOnCompleteListener(FcmTokenManager::onSubscribeComplete);
    }

    public final void unsubscribeFromTopic(String topic) {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        Objects.requireNonNull(topic);
        messaging.unsubscribeFromTopic(topic).addOnCompleteListener(FcmTokenManager::onUnsubscribeComplete);
    }

    public static void onSubscribeComplete(Task task) {
        if (task.isSuccessful()) {
            INSTANCE.fetchToken();
        }
    }

    public static void onUnsubscribeComplete(Task task) {
        task.isSuccessful();
    }
}
