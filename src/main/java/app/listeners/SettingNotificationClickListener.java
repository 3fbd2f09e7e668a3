/*
 * Opens the notification screen from settings after clearing the badge flag in Session.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util2.Session;

import com.renrorel.uboayecosmetic.activity.setting.NotificationActivity;
import com.renrorel.uboayecosmetic.fragment.SettingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingNotificationClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public SettingNotificationClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only the shared flag is reset. Unlike the home and cart listeners, this one hides no
        // badge view.
        Session.INSTANCE.setNotiBadge(false);
        Context context = fragment.getContext();
        // Throws NullPointerException if the fragment has no context.
        Intrinsics.checkNotNull(context);
        fragment.startActivity(new Intent(context, NotificationActivity.class));
    }
}
