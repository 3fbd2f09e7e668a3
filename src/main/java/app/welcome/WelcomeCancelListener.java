/*
 * Handles cancellation of SavePhoneCallback's offline dialog by Back or an outside tap by
 * finishing the welcome activity. Without it, cancelling would leave the user on the welcome
 * screen with no retry pending.
 */
package app.welcome;

import android.content.DialogInterface;

import com.renrorel.uboayecosmetic.activity.welcome.WelcomeActivity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WelcomeCancelListener implements DialogInterface.OnCancelListener {

    @NotNull
    public final WelcomeActivity activity;

    public WelcomeCancelListener(@NotNull WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Throws NullPointerException, naming the captured field, if the activity is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
