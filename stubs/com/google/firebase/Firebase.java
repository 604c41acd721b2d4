package com.google.firebase;

/** A stand-in for Firebase Analytics (not the real library): the entry object that the Firebase Kotlin extensions hang on. */
public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}
