/*
 * Forwards a back-control click on the FAQ screen to the activity's back dispatcher, letting
 * registered back callbacks act first.
 */
package app.callback;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.setting.FAQActivity;

public final class FaqBackListener implements View.OnClickListener {
    public final FAQActivity activity;

    public FaqBackListener(FAQActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
