/*
 * Handles the OK button in the update dialog shown by SavePhoneCallback. It opens an ACTION_VIEW
 * intent for this app's Play Store details page. The page address is built from the running
 * package name, so it follows whatever application id the build uses. The dialog itself is not
 * dismissed here.
 */
package app.welcome;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.welcome.WelcomeActivity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PlayStoreOpenClickListener implements View.OnClickListener {

    @NotNull
    public final WelcomeActivity activity;

    public PlayStoreOpenClickListener(@NotNull WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // If no installed app can handle the VIEW intent, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id="+activity.getPackageName())));
    }
}
