/*
 * Handles the intro slider's Skip button. From any page it records in Session that the first
 * launch is over, opens MainActivity and finishes the slider. This matches what the Next button
 * does on the last page.
 */
package app.welcome;

import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.main.MainActivity;
import com.renrorel.uboayecosmetic.activity.welcome.IntroSliderActivity;

import app.util2.Session;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class IntroSkipClickListener implements View.OnClickListener {

    @NotNull
    public final IntroSliderActivity activity;

    public IntroSkipClickListener(@NotNull IntroSliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException, naming the captured field, if the activity is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Session.INSTANCE.setFirstTimeLaunch(false);
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing keeps Back from MainActivity from returning to the intro.
        activity.finish();
    }
}
