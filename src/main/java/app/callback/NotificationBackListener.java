/*
 * Sends a back-control click on the notification screen through the activity's back dispatcher, so
 * enabled back callbacks run before the default back action.
 */
package app.callback;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.setting.NotificationActivity;

public final class NotificationBackListener implements View.OnClickListener {
    public final NotificationActivity activity;

    public NotificationBackListener(NotificationActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
