package app.login.listeners;

import app.util.ToastHelper;

import android.util.Log;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.login.OTPConfirmActivity;

import app.util2.Session;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;

public final class OtpSignInListener implements OnCompleteListener<AuthResult> {
    public final OTPConfirmActivity activity;
    // After firebase/PhoneAuthProvider verify OTP, this received OTP verify result
    public OtpSignInListener(OTPConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        // The dialog is dismissed before the result is checked, so it closes on both success and
        // failure.
        activity.getProgressDialog().dismiss();

        if (task.isSuccessful()) {
            // Sign in success, update UI with the signed-in user's information
            Log.d(activity.TAG, "signInWithCredential:success");
            //get customer using mobile number
            Session.apiService.storeCustomer(activity.phoneNumber).enqueue(new OtpCustomerCallback(activity));

        } else {
            // Sign in failed, display a message and update the UI
            Log.w(activity.TAG, "signInWithCredential:failure", task.getException());
            // Only this exception type shows the invalid-code message. Any other failure is only
            // logged, with nothing shown to the user.
            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                // The verification code entered was invalid
                // Update UI
                ToastHelper.showToast(activity, activity.getString(R.string.code_invalid));
            }
        }
    }
}
