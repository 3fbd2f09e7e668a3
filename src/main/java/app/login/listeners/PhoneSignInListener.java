/*
 * Receives the result of the phone sign-in started from the phone entry screen. It first closes
 * the progress dialog. On success it asks the server to store the customer for the number in the
 * phone field and hands the reply to PhoneCustomerCallback. On failure it logs the error and shows
 * an invalid-code toast only for bad credentials.
 */
package app.login.listeners;

import app.util.ToastHelper;

import android.util.Log;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.login.PhoneVerifyActivity;

import app.util2.Session;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;

public final class PhoneSignInListener implements OnCompleteListener<AuthResult> {
    public final PhoneVerifyActivity activity;
    // After firebase/PhoneAuthProvider verify OTP, this received OTP verify result
    public PhoneSignInListener(PhoneVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        activity.getProgressDialog().dismiss();

        if (task.isSuccessful()) {
            Log.d(activity.TAG, "signInWithCredential:success");

            // The number is read from the text field when sign-in completes, so it is whatever the
            // field holds at that moment.
            Session.apiService.storeCustomer(activity.etPhoneNumber.getText().toString()).enqueue(new PhoneCustomerCallback(activity));
        } else {
            // Sign in failed, display a message and update the UI
            Log.w(activity.TAG, "signInWithCredential:failure", task.getException());
            // Other failures, such as network errors, are only logged and give the user no
            // message.
            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                // The verification code entered was invalid
                // Update UI
                ToastHelper.showToast(activity,activity.getString(R.string.code_invalid));
            }
        }
    }
}
