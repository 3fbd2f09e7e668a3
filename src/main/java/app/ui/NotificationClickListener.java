/*
 * Opens the notification detail screen for a tapped notification. It copies the notification's
 * name, creation time and body text into intent extras.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.setting.NotiDetailActivity;
import com.renrorel.uboayecosmetic.model.Notification;

public final class NotificationClickListener implements View.OnClickListener {
    public final NotificationAdapter owner;
    public final Notification notification;

    public NotificationClickListener(NotificationAdapter owner, Notification notification) {
        this.owner = owner;
        this.notification = notification;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's context, not the clicked view, builds and starts the intent; this is a
        // plain launch with no result expected.
        Intent intent = new Intent(this.owner.context, NotiDetailActivity.class);
        intent.putExtra("title", this.notification.getNotiName());
        intent.putExtra("date", this.notification.getCreatedTime());
        intent.putExtra("message", this.notification.getBodyMsg());
        this.owner.context.startActivity(intent);
    }
}
