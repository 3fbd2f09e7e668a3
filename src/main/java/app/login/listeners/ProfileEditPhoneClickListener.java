/*
 * Opens the phone entry screen with the "change" extra set to true, marking the visit as a number
 * change for this profile. The edit screen is not finished, so it stays below and shows again when
 * the phone flow closes.
 */
package app.login.listeners;

import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.login.PhoneVerifyActivity;
import com.renrorel.uboayecosmetic.activity.login.UserProfileEditActivity;

public final class ProfileEditPhoneClickListener implements View.OnClickListener {
    public final UserProfileEditActivity activity;
    // Listener for edit phone number
    public ProfileEditPhoneClickListener(UserProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, PhoneVerifyActivity.class);
        intent.putExtra("change", true);
        activity.startActivity(intent);
    }
}
