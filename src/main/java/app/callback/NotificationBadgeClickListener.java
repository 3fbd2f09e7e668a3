/*
 * On a click, clears the notification badge flag in Session, hides the badge TextView on the wish
 * list screen and opens NotificationActivity. The flag is cleared before the new screen starts. It
 * stays false until some other code sets it again, as SavePhoneCallback does when the notification
 * count changes.
 */
package app.callback;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renrorel.uboayecosmetic.activity.setting.NotificationActivity;
import com.renrorel.uboayecosmetic.activity.setting.WishListActivity;

import app.util2.Session;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NotificationBadgeClickListener implements View.OnClickListener {

    @NotNull
    public final TextView badgeText;
    @NotNull
    public final WishListActivity activity;

    public NotificationBadgeClickListener(@NotNull TextView badgeText, @NotNull WishListActivity activity) {
        this.badgeText = badgeText;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException, naming the captured field, if the badge view is null.
        Intrinsics.checkNotNullParameter(badgeText, "$txtNotiBadge");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Session.INSTANCE.setNotiBadge(false);
        // INVISIBLE keeps the badge's layout space, so neighbouring views do not shift when it
        // disappears.
        badgeText.setVisibility(View.INVISIBLE);
        activity.startActivity(new Intent(activity, NotificationActivity.class));
    }
}
