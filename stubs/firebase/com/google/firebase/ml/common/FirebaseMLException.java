// Stand-in for Firebase ML's exception (com.google.firebase:firebase-ml-common), which no registry
// serves.
package com.google.firebase.ml.common;

public class FirebaseMLException extends Exception {
    private final int code;

    public FirebaseMLException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
