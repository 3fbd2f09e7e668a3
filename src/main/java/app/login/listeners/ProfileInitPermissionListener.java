/*
 * Runs when its dialog button is pressed on the profile setup screen, whichever button that is,
 * and asks the system for the permissions listed in Session. The request uses Session's request
 * code, so the activity's permission result can be told apart.
 */
package app.login.listeners;

import android.content.DialogInterface;
import android.os.Build;

import com.renrorel.uboayecosmetic.activity.login.UserProfileInitActivity;

import app.util2.Session;

public final class ProfileInitPermissionListener implements DialogInterface.OnClickListener {
    public final UserProfileInitActivity activity;

    // Listener for listen user allow permission dialog
    public ProfileInitPermissionListener(UserProfileInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Runtime permission requests exist only from API 23; earlier versions grant permissions
        // at install time, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Call for permission
            activity.requestPermissions(Session.PERMISSIONS,
                    Session.PERMISSION_REQUEST_CODE);
        }
    }
}
