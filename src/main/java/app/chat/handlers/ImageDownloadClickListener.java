/*
 * Click handler on the image zoom screen that saves the shown image by passing its URL to an
 * ImageSaveTask.
 */
package app.chat.handlers;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.chat.activity.ImageZoomActivity;

import app.util2.ImageSaveTask;

public final class ImageDownloadClickListener implements View.OnClickListener {
    public final ImageZoomActivity activity;
    public final String imageUrl;

    public ImageDownloadClickListener(ImageZoomActivity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each click builds a new task with the URL as its only argument.
        new ImageSaveTask(this.activity).execute(new String[]{this.imageUrl});
    }
}
