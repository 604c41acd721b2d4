package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.TreeMap;

/** A stand-in for Firebase Analytics (not the real library): there is no server to send to, so each event goes to the log (tag "FA") with its parameters in key order. */
public final class FirebaseAnalytics {
    FirebaseAnalytics() {
    }

    /**
     * Names and parameters are logged as given, whereas the library checks them against its naming
     * limits.
     */
    public void logEvent(String name, Bundle params) {
        TreeMap<String, Object> values = new TreeMap<>();
        if (params != null) {
            for (String key : params.keySet()) {
                values.put(key, params.get(key));
            }
        }
        Log.i("FA", "Logging event: name=" + name + ", params=" + values);
    }
}
