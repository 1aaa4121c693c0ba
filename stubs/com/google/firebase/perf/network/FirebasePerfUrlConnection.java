// Stand-in for Firebase Performance's FirebasePerfUrlConnection: instrument hands the connection back unchanged.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    /**
     * Returns it unwrapped, whereas the real one wraps it.
     */
    public static Object instrument(Object connection) {
        return connection;
    }
}
