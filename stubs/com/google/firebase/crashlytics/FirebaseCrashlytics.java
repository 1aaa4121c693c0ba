// Stand-in for Firebase Crashlytics' FirebaseCrashlytics: one instance per process, reporting nothing.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    /**
     * Works without an initialised FirebaseApp, unlike the real one.
     */
    public static FirebaseCrashlytics getInstance() {
        return instance;
    }
}
