/*
 * Handles the OK button of SavePhoneCallback's offline dialog. On a click it sends the savePhone
 * request again through the shared Session.apiService, with the same fixed argument, and hands the
 * result to a new SavePhoneCallback for the same activity. Another network failure therefore shows
 * the dialog again.
 */
package app.welcome;

import android.content.DialogInterface;

import com.renrorel.uboayecosmetic.activity.welcome.WelcomeActivity;
import com.renrorel.uboayecosmetic.model.SavePhone;

import app.util2.Session;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public final class VersionCheckDialogClickListener implements DialogInterface.OnClickListener {

    @NotNull
    public final WelcomeActivity activity;

    public VersionCheckDialogClickListener(@NotNull WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Call<SavePhone> versionCall = Session.apiService.savePhone("2.5");
        // enqueue runs the request asynchronously, so this click returns at once and the result
        // arrives later in SavePhoneCallback.
        versionCall.enqueue(new SavePhoneCallback(activity));
    }
}
