/*
 * Lets the user choose and crop a photo on the first-time profile screen. If Session reports the
 * permission as granted, it opens the cropper activity with guidelines on and no source image, and
 * the cropped result returns to the activity under the cropper's request code. Otherwise it asks
 * Session to request the permission, and the image must be tapped again afterwards.
 */
package app.login.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.renrorel.uboayecosmetic.activity.login.UserProfileInitActivity;

import app.util2.Session;

public final class ProfileInitImageClickListener implements View.OnClickListener {
    public final UserProfileInitActivity activity;

    //Listener for click on profile image
    public ProfileInitImageClickListener(UserProfileInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (Session.INSTANCE.isPermissionGranted(activity)) {
            Log.i("mypermission", "already granted");
            CropImageOptions options = new CropImageOptions();
            options.guidelines = CropImageView.Guidelines.ON;
            // validate() checks the option values and throws if any is out of range.
            options.validate();
            options.validate();
            Intent intent = new Intent();

            // Calling Image cropper library to crop profile image
            intent.setClass(activity, CropImageActivity.class);
            Bundle bundle = new Bundle();
            // The cropper reads its source and options from this nested bundle, so the key names
            // must match the ones it expects.
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            // The activity's onActivityResult must match CROP_IMAGE_ACTIVITY_REQUEST_CODE to take
            // the cropped image.
            activity.startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        } else {
            Session.INSTANCE.requestPermission(activity);
        }
    }
}
