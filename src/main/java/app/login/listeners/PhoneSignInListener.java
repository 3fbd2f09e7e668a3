package app.login.listeners;

import app.util.ToastHelper;

import android.util.Log;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.login.PhoneVerifyActivity;

import app.util2.PriceFormatter;
import g.f.a.c.m.OnCompleteListener;
import g.f.a.c.m.Task;

public final class PhoneSignInListener implements OnCompleteListener {
    public final PhoneVerifyActivity activity;
    // After firebase/PhoneAuthProvider verify OTP, this received OTP verify result
    public PhoneSignInListener(PhoneVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        // The dialog is dismissed before the result is checked, so it closes on both success and
        // failure.
        activity.getProgressDialog().dismiss();

        if (task.n()) {
            Log.d(activity.TAG, "signInWithCredential:success");

            // Unlike the OTP path, the number is read from the text field as typed at this moment.
            PriceFormatter.ApiClient.storeCustomer(activity.getPhoneInput().getText().toString()).enqueue(new PhoneCustomerCallback(activity));
        } else {
            // Sign in failed, display a message and update the UI
            Log.w(activity.TAG, "signInWithCredential:failure", task.i());
            // Only this exception type shows the invalid-code message. Other failures are only
            // logged.
            if (task.i() instanceof g.f.b.p.i_2) {
                // The verification code entered was invalid
                // Update UI
                ToastHelper.showToast(activity,activity.getString(R.string.code_invalid));
            }
        }
    }
}
