// A stand-in for Firebase's FirebaseMessaging, not the real library: the push server is not rebuilt,
// so the token is this install's own random id (kept in preferences) and topic subscriptions are
// kept locally. Only the members the app calls.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    /**
     * The task is already complete; the SDK's token comes from the server and its task can fail.
     */
    public Task<String> getToken() {
        String token = prefs().getString("token", null);
        if (token == null) {
            byte[] id = new byte[24];
            new SecureRandom().nextBytes(id);
            token = Base64.encodeToString(id, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            prefs().edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }

    /**
     * Any topic name is kept, whereas the SDK rejects invalid names with IllegalArgumentException.
     */
    public Task<Void> subscribeToTopic(String topic) {
        Set<String> topics = new HashSet<>(prefs().getStringSet("topics", new HashSet<>()));
        topics.add(topic);
        prefs().edit().putStringSet("topics", topics).apply();
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        Set<String> topics = new HashSet<>(prefs().getStringSet("topics", new HashSet<>()));
        topics.remove(topic);
        prefs().edit().putStringSet("topics", topics).apply();
        return Tasks.forResult(null);
    }
}
