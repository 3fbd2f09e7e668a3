package app.callback;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.setting.TutorialActivity;

/**
 * Back button handler for the tutorial screen.
 */
public final class TutorialBackListener implements View.OnClickListener {
    public final TutorialActivity activity;

    public TutorialBackListener(TutorialActivity tutorialActivity) {
        this.activity = tutorialActivity;
    }

    public final void onClick(View view) {
        TutorialActivity tutorialActivity = this.activity;
        int i = TutorialActivity.DEFAULT_VALUE;
        tutorialActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
