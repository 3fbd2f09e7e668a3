package app.callback;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.setting.NotiDetailActivity;

/**
 * Back button handler for the notification detail screen.
 */
public final class NotiDetailBackListener implements View.OnClickListener {
    public final NotiDetailActivity activity;

    public NotiDetailBackListener(NotiDetailActivity notiDetailActivity) {
        this.activity = notiDetailActivity;
    }

    public final void onClick(View view) {
        NotiDetailActivity notiDetailActivity = this.activity;
        int i = NotiDetailActivity.DEFAULT_VALUE;
        notiDetailActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
