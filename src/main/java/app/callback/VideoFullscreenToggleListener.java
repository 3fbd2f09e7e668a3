package app.callback;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.setting.VideoPlayerActivity;

/**
 * Click handler that switches the video between landscape fullscreen and portrait.
 */
public final class VideoFullscreenToggleListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;
    public final ImageView imgFullScreen;

    public VideoFullscreenToggleListener(VideoPlayerActivity videoPlayerActivity, ImageView imageView) {
        this.activity = videoPlayerActivity;
        this.imgFullScreen = imageView;
    }

    public final void onClick(View view) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        ImageView imageView = this.imgFullScreen;
        int i = VideoPlayerActivity.DEFAULT_VALUE;
        Resources resources;
        // isFullscreen is true while in landscape; orientation 0 is landscape and 1 is portrait.
        if (!videoPlayerActivity.isFullscreen) {
            videoPlayerActivity.setRequestedOrientation(0);
            videoPlayerActivity.isFullscreen = true;
            resources = videoPlayerActivity.getResources();
            i = R.drawable.ic_fullscreen_exit;
        } else {
            videoPlayerActivity.setRequestedOrientation(1);
            videoPlayerActivity.isFullscreen = false;
            resources = videoPlayerActivity.getResources();
            i = R.drawable.ic_fullscreen;
        }
        // The icon shows the action the next click will take.
        imageView.setImageDrawable(resources.getDrawable(i));
    }
}
