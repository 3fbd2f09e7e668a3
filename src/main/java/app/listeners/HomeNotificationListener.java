/*
 * Opens the notification screen from the home fragment and clears the unread badge first. Both the
 * badge view and the fragment are captured at construction.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.util2.Session;

import com.renrorel.uboayecosmetic.activity.setting.NotificationActivity;
import com.renrorel.uboayecosmetic.fragment.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomeNotificationListener implements View.OnClickListener {
    public final TextView badge;
    public final HomeFragment fragment;

    public HomeNotificationListener(TextView txtNotiBadge, HomeFragment fragment) {
        this.badge = txtNotiBadge;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(badge, "$txtNotiBadge");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The Session flag is cleared and the badge hidden before the activity starts, so the
        // badge is already gone when the user comes back.
        Session.INSTANCE.setNotiBadge(false);
        // INVISIBLE hides the badge but keeps its space in the layout, so nearby views do not
        // shift.
        badge.setVisibility(View.INVISIBLE);
        Context context = fragment.getContext();
        fragment.startActivity(new Intent(context, NotificationActivity.class));
    }
}
