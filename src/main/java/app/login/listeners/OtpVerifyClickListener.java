/*
 * Starts checking the typed SMS code. When the code has six characters and a verification id
 * exists, it shows a progress dialog, builds a phone credential and signs in through the
 * activity's auth object. The intent's "change" extra picks the completion handler:
 * OtpSignInProfileListener for a number change, which only passes the number back, or
 * OtpSignInListener for a login, which goes on to look up the customer.
 */
package app.login.listeners;

import app.util.ToastHelper;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.login.OTPConfirmActivity;

import app.util2.Session;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

public final class OtpVerifyClickListener implements View.OnClickListener {
    public final OTPConfirmActivity activity;
    // Listener for verifying OTP
    public OtpVerifyClickListener(OTPConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Session.INSTANCE.setLoading(false);
        // Exactly six characters pass, so "12345" or "1234567" shows the fill-code toast instead.
        if (activity.smsCode.length()==6 && activity.verificationId.length()>0) {
            // The dialog cannot be cancelled by the user, so it stays until a sign-in listener
            // dismisses it.
            activity.progressDialog=ProgressDialog.show(activity, "", activity.getString(R.string.please_wait), false, false);

            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(activity.verificationId, activity.smsCode);
            Log.i("mychange", String.valueOf(activity.getIntent().getBooleanExtra("change",false)));

            //Check Edit call or Sign in call
            if(activity.getIntent().getBooleanExtra("change",false)){
                // Passing the activity ties the listener to its lifecycle, so the callback is
                // dropped when the activity stops.
                activity.getAuth().signInWithCredential(credential).addOnCompleteListener(activity, new OtpSignInProfileListener(activity));
            }else {
                activity.getAuth().signInWithCredential(credential).addOnCompleteListener(activity, new OtpSignInListener(activity));
            }

        } else {
            ToastHelper.showToast(activity, activity.getString(R.string.fill_sms_code));
        }
    }
}
