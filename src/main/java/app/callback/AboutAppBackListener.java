/*
 * Routes a click on the about screen's back control through the activity's back dispatcher, so any
 * registered back callbacks run before the default back action.
 */
package app.callback;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.setting.AboutAppActivity;

public final class AboutAppBackListener implements View.OnClickListener {
    public final AboutAppActivity activity;

    public AboutAppBackListener(AboutAppActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
