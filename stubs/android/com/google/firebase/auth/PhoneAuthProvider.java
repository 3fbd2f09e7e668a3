/*
 * Stand-in for Firebase Authentication (see FirebaseAuth): sends each number a fresh 6-digit code,
 * written to the log under the tag "PhoneAuthProvider", and checks the code typed for it.
 */
package com.google.firebase.auth;

import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PhoneAuthProvider {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Verification id → {phone number, code}; a code is used at most once. */
    private static final Map<String, String[]> SENT = new HashMap<>();

    /**
     * Never calls onVerificationCompleted or onVerificationFailed, unlike Firebase, which can
     * auto-verify or reject a malformed number.
     */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        String verificationId = UUID.randomUUID().toString();
        SENT.put(verificationId, new String[]{options.phoneNumber, code});
        Log.i("PhoneAuthProvider", "Code for " + options.phoneNumber + ": " + code);
        options.activity.runOnUiThread(() ->
                options.callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The number the credential's code was sent to, or null when the code is not that code. */
    static String numberFor(PhoneAuthCredential credential) {
        String[] sent = SENT.get(credential.verificationId);
        if (sent == null || !sent[1].equals(credential.smsCode)) {
            return null;
        }
        SENT.remove(credential.verificationId);
        return sent[0];
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
