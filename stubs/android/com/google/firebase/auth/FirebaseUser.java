/*
 * Stand-in for Firebase Authentication (see FirebaseAuth): the signed-in user, named by the phone
 * number it signed in with.
 */
package com.google.firebase.auth;

public class FirebaseUser {

    private final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Built from the number's digits here, where Firebase returns a uid the server assigns.
     */
    public String getUid() {
        return "uid" + phoneNumber.replaceAll("\\D", "");
    }
}
