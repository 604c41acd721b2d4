package com.google.firebase.analytics;

import com.google.firebase.Firebase;

/** A stand-in for Firebase Analytics (not the real library): the Firebase.analytics extension. */
public final class AnalyticsKt {
    private static FirebaseAnalytics analytics;

    private AnalyticsKt() {
    }

    /**
     * Ignores firebase, where the library goes through the default FirebaseApp.
     */
    public static synchronized FirebaseAnalytics getAnalytics(Firebase firebase) {
        if (analytics == null) {
            analytics = new FirebaseAnalytics();
        }
        return analytics;
    }
}
