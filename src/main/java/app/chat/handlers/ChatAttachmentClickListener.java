/*
 * Click handler that opens the image picker for chat attachments. With the storage permission it
 * builds an ImagePickerConfig in folder mode with at most three images and no camera tile. It then
 * starts ImagePickerActivity for the activity's picker request code. Without the permission it
 * requests it instead and opens nothing.
 */
package app.chat.handlers;

import android.content.Intent;
import android.view.View;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.esafirm.imagepicker.features.ImagePickerConfig;
import com.renrorel.uboayecosmetic.activity.chat.activity.ChattingActivity;

import app.util2.Session;

public final class ChatAttachmentClickListener implements View.OnClickListener {
    public final ChattingActivity activity;

    public ChatAttachmentClickListener(ChattingActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (Session.INSTANCE.isPermissionGranted(activity)) {
            ImagePickerConfig config = new ImagePickerConfig(activity);
            config.setReturnAfterFirst(true);
            config.setFolderMode(true);
            config.setFolderTitle("Folder");
            config.setImageTitle("Tap to select");
            config.setMode(2);
            // Caps the selection at three images.
            config.setLimit(3);
            config.setShowCamera(false);
            config.setImageDirectory("Camera");
            int requestCode = activity.getREQUEST_CODE_PICKER();
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            // The picker looks up its config under the class's simple name, so this key must be
            // exactly "ImagePickerConfig".
            intent.putExtra(ImagePickerConfig.class.getSimpleName(), config);
            activity.startActivityForResult(intent, requestCode);
        } else {
            Session.INSTANCE.requestPermission(activity);
        }
    }
}
