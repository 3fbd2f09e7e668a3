/*
 * Runs when its dialog button is pressed on the profile edit screen, whichever button that is, and
 * asks the system for the permissions listed in Session. The request uses Session's request code,
 * so the activity's permission result can be matched to it.
 */
package app.login.listeners;

import android.content.DialogInterface;
import android.os.Build;

import com.renrorel.uboayecosmetic.activity.login.UserProfileEditActivity;

import app.util2.Session;

public final class ProfileEditPermissionListener implements DialogInterface.OnClickListener {
    public final UserProfileEditActivity activity;
    // Listener for listen user allow permission dialog
    public ProfileEditPermissionListener(UserProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Runtime permission requests exist only from API 23; earlier versions grant permissions
        // at install, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(Session.PERMISSIONS,
                    Session.PERMISSION_REQUEST_CODE);
        }
    }
}
