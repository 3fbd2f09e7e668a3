/*
 * Prefills the first profile form from the customer Session stored at sign-in and leaves photo
 * picking and saving to listeners that get the activity. A crop result replaces the shown photo
 * and sets hasNewImage, so the photo stays optional. A refusal of Session's permission request
 * shows an explanation whose OK goes to ProfileInitPermissionListener.
 */
package com.renrorel.uboayecosmetic.activity.login

import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.login.listeners.ProfileInitImageClickListener
import app.login.listeners.ProfileInitPermissionListener
import app.login.listeners.ProfileInitSaveClickListener
import app.util2.Session
import com.renrorel.uboayecosmetic.R
import com.theartofdev.edmodo.cropper.CropImage

/**
 * First profile after sign-in: name, phone and an optional cropped photo, saved to the server.
 */
class UserProfileInitActivity : AppCompatActivity() {
    lateinit var nameInput: EditText
    lateinit var phoneInput: EditText
    lateinit var profileImage: ImageView
    @JvmField var hasNewImage = false
    lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile_init)
        nameInput = findViewById(R.id.et_name)!!
        // Here the phone is an editable field, unlike the profile editor, where it is a text view
        // changed only through verification.
        phoneInput = findViewById(R.id.et_phone)!!
        profileImage = findViewById(R.id.img_profile)!!
        // The customer stored at sign-in fills the form.
        val customer = Session.INSTANCE.savedCustomer
        // getSavedCustomer falls back to empty strings, so missing details show as empty fields,
        // not null.
        nameInput.setText(customer.name)
        phoneInput.setText(customer.phone)
        profileImage.setOnClickListener(ProfileInitImageClickListener(this))
        findViewById<Button>(R.id.btn_save)!!.setOnClickListener(ProfileInitSaveClickListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful crop counts; cancelling keeps the previous image and leaves
        // hasNewImage false.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            profileImage.setImageURI(CropImage.getActivityResult(data).uri)
            hasNewImage = true
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A refusal explains why and offers to ask again.
        if (requestCode == Session.PERMISSION_REQUEST_CODE
            && grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
            // Cancel simply closes the dialog; only OK leads to another attempt through the
            // listener.
            AlertDialog.Builder(this)
                .setMessage(R.string.need_permission)
                .setPositiveButton(R.string.ok, ProfileInitPermissionListener(this))
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }
}
