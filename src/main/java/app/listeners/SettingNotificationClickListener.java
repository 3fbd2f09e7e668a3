package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util2.Session;

import com.renrorel.uboayecosmetic.activity.setting.NotificationActivity;
import com.renrorel.uboayecosmetic.fragment.SettingFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Settings-screen entry to NotificationActivity. There is no badge view here, so only the shared
 * notification flag is cleared.
 */
public final class SettingNotificationClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public SettingNotificationClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingFragment this$0 = this.fragment;
        int i = SettingFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The flag is cleared first, so it stays reset even if starting the activity throws.
        Session.INSTANCE.setNotiBadge(false);
        Context context = this$0.getContext();
        Intrinsics.checkNotNull(context);
        this$0.startActivity(new Intent(context, NotificationActivity.class));
    }
}
