/*
 * Toggles the video player between forced landscape and forced portrait, keeping the activity's
 * isFullscreen flag and the button icon in step with the orientation it requests.
 */
package app.callback;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.setting.VideoPlayerActivity;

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
        // isFullscreen is true while in landscape.
        if (!activity.isFullscreen) {
            // Both branches request a fixed orientation, so after the first tap device rotation no
            // longer changes it.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.isFullscreen = true;
            resources = activity.getResources();
            icon = R.drawable.ic_fullscreen_exit;
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.isFullscreen = false;
            resources = activity.getResources();
            icon = R.drawable.ic_fullscreen;
        }
        imgFullScreen.setImageDrawable(resources.getDrawable(icon));
    }
}
