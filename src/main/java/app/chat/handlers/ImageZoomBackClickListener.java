/*
 * Click handler that sends the zoom screen's back button through the back-press dispatcher.
 */
package app.chat.handlers;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.chat.activity.ImageZoomActivity;

public final class ImageZoomBackClickListener implements View.OnClickListener {
    public final ImageZoomActivity activity;

    public ImageZoomBackClickListener(ImageZoomActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any registered back callbacks get the first chance to handle it.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
