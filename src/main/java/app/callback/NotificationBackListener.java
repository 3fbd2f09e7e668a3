package app.callback;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.setting.NotificationActivity;

/**
 * Back button handler for the notification list screen.
 */
public final class NotificationBackListener implements View.OnClickListener {
    public final NotificationActivity activity;

    public NotificationBackListener(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    public final void onClick(View view) {
        NotificationActivity notificationActivity = this.activity;
        int i = NotificationActivity.DEFAULT_VALUE;
        notificationActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
