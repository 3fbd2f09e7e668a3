/*
 * Stand-in for Firebase Authentication (see FirebaseAuth): a verification id with the code typed
 * for it.
 */
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {

    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
