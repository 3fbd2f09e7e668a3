package app.callback;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.setting.VideoPlayerActivity;

/**
 * Back button handler for the video player screen.
 */
public final class VideoPlayerBackListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public VideoPlayerBackListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    public final void onClick(View view) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        int i = VideoPlayerActivity.DEFAULT_VALUE;
        videoPlayerActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
