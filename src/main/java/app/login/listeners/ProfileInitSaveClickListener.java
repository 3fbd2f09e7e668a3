/*
 * Sends the first-time profile to the server once both name and phone are non-empty. It collects
 * the session user id, the two texts and, only when a new photo was chosen, the photo as Base64
 * PNG. It then shows a progress dialog and calls updateCustomer, with UserProfileInitCallback
 * taking the reply. With either field empty the click is ignored.
 */
package app.login.listeners;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;

import androidx.core.graphics.drawable.DrawableKt;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.login.UserProfileInitActivity;

import java.io.ByteArrayOutputStream;

import app.util2.Session;

public final class ProfileInitSaveClickListener implements View.OnClickListener {
    public final UserProfileInitActivity activity;

    // Listener for save profile data
    public ProfileInitSaveClickListener(UserProfileInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Both checks count characters, so a phone field holding only "0" or a space still passes.
        if (activity.getNameInput().getText().toString().length() > 0 && activity.getPhoneInput().getText().length() > 0) {
            // Left empty when no photo was picked, so an empty string is sent in place of image
            // data.
            String encodedImage = "";
            if (activity.hasNewImage) {
                // encode  profile image to base64
                Bitmap bitmap = DrawableKt.toBitmap(activity.getProfileImage().getDrawable(), activity.getProfileImage().getDrawable().getIntrinsicWidth(), activity.getProfileImage().getDrawable().getIntrinsicHeight(), null);

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 is ignored. The bitmap uses the
                // drawable's intrinsic size, so a 300×300 image stays 300×300.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                byte[] imageBytes = byteArrayOutputStream.toByteArray();
                // Flag 0 is Base64.DEFAULT, which breaks lines every 76 characters and adds a
                // final newline.
                encodedImage = Base64.encodeToString(imageBytes, 0);
            }
            // Preparing parameter to send server
            int userId = Session.INSTANCE.getUserId();
            String name = activity.getNameInput().getText().toString();
            String phone = activity.getPhoneInput().getText().toString();
            // The dialog is kept on the activity so the reply handler can reach it; the user
            // cannot cancel it.
            activity.progressDialog=ProgressDialog.show(activity, "", activity.getString(R.string.please_wait), false, false);

            // calling server API to update profile data
            Session.apiService.updateCustomer(userId,name,phone,encodedImage).enqueue(new UserProfileInitCallback(activity));
        }
    }
}
