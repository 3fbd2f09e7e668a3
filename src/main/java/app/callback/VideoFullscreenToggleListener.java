package app.callback;

import android.content.pm.ActivityInfo;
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

    public VideoFullscreenToggleListener(VideoPlayerActivity activity, ImageView imgFullScreen) {
        this.activity = activity;
        this.imgFullScreen = imgFullScreen;
    }

    public final void onClick(View view) {
        int icon;
        Resources resources;
        // isReady is true while in landscape.
        if (!activity.isReady) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.isReady = true;
            resources = activity.getResources();
            icon = R.drawable.ic_fullscreen_exit;
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.isReady = false;
            resources = activity.getResources();
            icon = R.drawable.ic_fullscreen;
        }
        // The icon shows the action the next click will take.
        imgFullScreen.setImageDrawable(resources.getDrawable(icon));
    }
}
