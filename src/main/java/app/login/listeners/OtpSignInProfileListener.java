package app.login.listeners;

import app.util.ToastHelper;

import android.util.Log;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.login.OTPConfirmActivity;
import com.renrorel.uboayecosmetic.activity.login.UserProfileEditActivity;

import g.f.a.c.m.OnCompleteListener;
import g.f.a.c.m.Task;

public final class OtpSignInProfileListener implements OnCompleteListener {
    public final OTPConfirmActivity activity;
    // If phone number change, after firebase/PhoneAuthProvider verify OTP, this received OTP verify result
    public OtpSignInProfileListener(OTPConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        // The dialog is dismissed before the result is checked, so it closes on both success and
        // failure.
        activity.getProgressDialog().dismiss();

        if (task.n()) {
            // Sign in success, update UI with the signed-in user's information
            Log.d(activity.TAG, "signInWithCredential:success");
            // Hands the verified number to the profile screen through a static field, then closes
            // this screen.
            UserProfileEditActivity.phoneNumber=activity.phoneNumber;
            activity.finish();

        } else {
            // Sign in failed, display a message and update the UI
            Log.w(activity.TAG, "signInWithCredential:failure", task.i());
            // Only this exception type shows the invalid-code message. Any other failure is only
            // logged and the screen stays open.
            if (task.i() instanceof g.f.b.p.i_2) {
                // The verification code entered was invalid
                // Update UI
                ToastHelper.showToast(activity,activity.getString(R.string.code_invalid));
            }
        }
    }
}
