/*
 * Stand-in for Firebase Authentication (see FirebaseAuth): a wrong verification code.
 */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    /**
     * The error code is dropped, unlike Firebase, which keeps it for getErrorCode.
     */
    public FirebaseAuthInvalidCredentialsException(String errorCode, String message) {
        super(message);
    }
}
