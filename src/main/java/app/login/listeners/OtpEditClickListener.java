/*
 * Sends the user from the OTP screen back to phone entry to change the number, closing the OTP
 * screen first and passing its edit flag on so the phone screen keeps the same mode.
 */
package app.login.listeners;

import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.login.OTPConfirmActivity;
import com.renrorel.uboayecosmetic.activity.login.PhoneVerifyActivity;

public final class OtpEditClickListener implements View.OnClickListener {
    public final OTPConfirmActivity activity;

    //Listener for edit phone number
    public OtpEditClickListener(OTPConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        Intent intent = new Intent(activity, PhoneVerifyActivity.class);
        intent.putExtra("edit",activity.isEdit);
        activity.startActivity(intent);
    }
}
