/*
 * Click handler that hands the click to the chat screen's back-press dispatcher, so it behaves
 * like the system Back key.
 */
package app.chat.handlers;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.chat.activity.ChattingActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final ChattingActivity activity;

    public BackPressClickListener(ChattingActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Going through the dispatcher lets any registered back callbacks run, rather than
        // finishing the activity directly.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
