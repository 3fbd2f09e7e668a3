/*
 * Routes a back-control click on NotiDetailActivity through its back dispatcher, so registered
 * back callbacks run before the default back action.
 */
package app.callback;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.setting.NotiDetailActivity;

public final class NotiDetailBackListener implements View.OnClickListener {
    public final NotiDetailActivity activity;

    public NotiDetailBackListener(NotiDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
