/*
 * Opens the notification screen from the orders tab. Before navigating, it clears the unread state
 * both in the shared session and on the badge view it was given.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renrorel.uboayecosmetic.activity.setting.NotificationActivity;
import com.renrorel.uboayecosmetic.fragment.OrdersFragment;

import app.util2.Session;

public final class NotificationClickListener implements View.OnClickListener {


    public final TextView notiBadge;
    public final OrdersFragment fragment;

    public NotificationClickListener(TextView notiBadge, OrdersFragment fragment) {
        this.notiBadge = notiBadge;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
       Session.INSTANCE.setNotiBadge(false);
        // INVISIBLE rather than GONE, so the hidden badge keeps its layout space and surrounding
        // views do not shift.
        notiBadge.setVisibility(View.INVISIBLE);
        Intent intent = new Intent( fragment.getContext(), NotificationActivity.class);
        fragment.startActivity(intent);
    }


}
