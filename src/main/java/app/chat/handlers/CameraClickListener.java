/*
 * Click handler that opens the camera app to take a chat photo. With the storage permission it
 * builds a timestamped JPEG path and stores the directory and name on the activity. It then starts
 * the capture for the activity's camera request code. Without the permission it asks for it and
 * does nothing else.
 */
package app.chat.handlers;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.renrorel.uboayecosmetic.activity.chat.activity.ChattingActivity;

import java.io.File;

import app.util2.Session;

public final class CameraClickListener implements View.OnClickListener {
    public final ChattingActivity activity;

    public CameraClickListener(ChattingActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (Session.INSTANCE.isPermissionGranted(activity)) {
            // The directory and file name are kept on the activity, not in locals, so the capture
            // path stays reachable after this handler returns.
            activity.imageDirectory = Environment.getExternalStorageDirectory().toString() + "/ExampleStore/";
            File directory = new File(activity.imageDirectory);
            if (!directory.exists()) {
                // mkdir creates only this last folder, and its result is ignored.
                directory.mkdir();
            }
            activity.imageFileName = "" + System.currentTimeMillis() + ".jpg";
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // FileProvider.getUriForFile throws unless a provider is registered under exactly this
            // authority.
            String authority = activity.getApplicationContext().getPackageName() + ".provider";
            File imageFile = new File(activity.imageDirectory + activity.imageFileName);
            // The camera app writes the full-size photo to this content URI instead of returning a
            // thumbnail.
            intent.putExtra("output", FileProvider.getUriForFile(activity, authority, imageFile));
            activity.startActivityForResult(intent, activity.getREQUEST_CODE_CAMERA());
        } else {
            // No capture starts on this click, so the user taps again after granting.
            Session.INSTANCE.requestPermission(activity);
        }
    }
}
