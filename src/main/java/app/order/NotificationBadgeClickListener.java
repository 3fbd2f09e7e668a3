/*
 * Opens the notification list from the order detail screen and marks notifications as seen.
 */
package app.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renrorel.uboayecosmetic.activity.order.OrderDetailActivity;
import com.renrorel.uboayecosmetic.activity.setting.NotificationActivity;

import app.util2.Session;

public final class NotificationBadgeClickListener implements View.OnClickListener {
    public final TextView txtNotiBadge;
    public final OrderDetailActivity activity;

    public NotificationBadgeClickListener(TextView txtNotiBadge, OrderDetailActivity activity) {
        this.txtNotiBadge = txtNotiBadge;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The session flag is cleared before navigating, and INVISIBLE hides the badge while
        // keeping its layout space.
        Session.INSTANCE.setNotiBadge(false);
        txtNotiBadge.setVisibility(View.INVISIBLE);
        activity.startActivity(new Intent(activity, NotificationActivity.class));
    }
}
