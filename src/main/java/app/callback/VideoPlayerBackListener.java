/*
 * Routes a back-control click on the video player through the activity's back dispatcher, so
 * registered back callbacks run before the default back action.
 */
package app.callback;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.setting.VideoPlayerActivity;

public final class VideoPlayerBackListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public VideoPlayerBackListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
