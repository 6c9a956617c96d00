// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which no registry
// serves: measures nothing and hands back the connection it is given.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
