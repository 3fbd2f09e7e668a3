/*
 * Forwards a back-control click on the tutorial screen to the activity's back dispatcher, so
 * registered back callbacks run before the default back action.
 */
package app.callback;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.setting.TutorialActivity;

public final class TutorialBackListener implements View.OnClickListener {
    public final TutorialActivity activity;

    public TutorialBackListener(TutorialActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
