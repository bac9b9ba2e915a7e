// Stand-in for Firebase Auth's unknown/disabled-user error (not served).
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String errorCode, String message) {
        super(errorCode, message);
    }
}
