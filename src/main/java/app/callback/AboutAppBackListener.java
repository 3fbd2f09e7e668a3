package app.callback;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.setting.AboutAppActivity;

/**
 * Back button handler for the about screen.
 */
public final class AboutAppBackListener implements View.OnClickListener {
    public final AboutAppActivity activity;

    public AboutAppBackListener(AboutAppActivity aboutAppActivity) {
        this.activity = aboutAppActivity;
    }

    public final void onClick(View view) {
        AboutAppActivity aboutAppActivity = this.activity;
        int i = AboutAppActivity.DEFAULT_INT;
        aboutAppActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
