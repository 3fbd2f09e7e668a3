/*
 * Makes the back button on the profile edit screen act like the system back press. It forwards the
 * click to the activity's back dispatcher, so any registered back callbacks handle it before the
 * default behaviour.
 */
package app.login.listeners;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.login.UserProfileEditActivity;

public final class ProfileEditBackClickListener implements View.OnClickListener {
    public final UserProfileEditActivity activity;
    //Listener to go back
    public ProfileEditBackClickListener(UserProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
