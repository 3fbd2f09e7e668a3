/*
 * Dialog button handler that asks the system for the app's permissions, using the list and request
 * code kept in Session.
 */
package app.chat.handlers;

import android.content.DialogInterface;
import android.os.Build;

import com.renrorel.uboayecosmetic.activity.chat.activity.ChattingActivity;

import app.util2.Session;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final ChattingActivity activity;

    public PermissionDialogClickListener(ChattingActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Activity.requestPermissions exists only from API 23; on older devices the tap does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(Session.PERMISSIONS, Session.PERMISSION_REQUEST_CODE);
        }
    }
}
