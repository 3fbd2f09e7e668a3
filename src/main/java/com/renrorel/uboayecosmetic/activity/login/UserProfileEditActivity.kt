/*
 * Shows the customer's name, phone and photo from intent extras and hands every edit action to
 * listeners that receive the activity. The phone lives in the companion's phoneNumber, shared by
 * all instances. Verification on another screen can replace it, and onResume copies it into the
 * field. A crop result shows the new photo and sets hasNewImage. A refused permission opens a
 * dialog whose OK goes to ProfileEditPermissionListener.
 */
package com.renrorel.uboayecosmetic.activity.login

import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.login.listeners.ProfileEditBackClickListener
import app.login.listeners.ProfileEditImageClickListener
import app.login.listeners.ProfileEditPermissionListener
import app.login.listeners.ProfileEditPhoneClickListener
import app.login.listeners.ProfileEditSaveClickListener
import app.util2.Session
import com.renrorel.uboayecosmetic.R
import com.squareup.picasso.Picasso
import com.theartofdev.edmodo.cropper.CropImage

/**
 * Edits the signed-in customer's name, phone and photo. A new phone is verified on the phone
 * screen first, which leaves the number in [phoneNumber].
 */
class UserProfileEditActivity : AppCompatActivity() {
    /**
     * The companion is static, so phoneNumber outlives the activity and each onCreate overwrites
     * it from the "phone" extra.
     */
    companion object {
        /** The number the phone field shows; phone verification replaces it. */
        @JvmField var phoneNumber: String? = null
    }

    lateinit var nameInput: EditText
    lateinit var phoneInput: TextView
    lateinit var profileImage: ImageView
    @JvmField var hasNewImage = false
    lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile_edit)
        nameInput = findViewById(R.id.et_name)!!
        phoneInput = findViewById(R.id.txt_phone)!!
        profileImage = findViewById(R.id.img_profile)!!
        nameInput.setText(intent.getStringExtra("name"))
        // Assigned here because onResume, which follows onCreate, is what puts the number into the
        // field on first display.
        phoneNumber = intent.getStringExtra("phone")
        val profile = intent.getStringExtra("profile")
        if (!profile.isNullOrEmpty()) {
            // The stored value is a file name appended to the base URL's uploads/customer/ path. A
            // failed load shows the person icon, and an empty or missing value leaves the layout's
            // image.
            Picasso.get().load(getString(R.string.api_base_url) + "uploads/customer/" + profile)
                .error(R.drawable.ic_person_profile).into(profileImage)
        }
        findViewById<ImageView>(R.id.img_back)!!.setOnClickListener(ProfileEditBackClickListener(this))
        profileImage.setOnClickListener(ProfileEditImageClickListener(this))
        phoneInput.setOnClickListener(ProfileEditPhoneClickListener(this))
        findViewById<Button>(R.id.btn_save)!!.setOnClickListener(ProfileEditSaveClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the screen, so a number stored by verification while the
        // screen was hidden shows up with no other refresh.
        phoneInput.text = phoneNumber
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed crop leaves both the photo and hasNewImage as they were.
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
            AlertDialog.Builder(this)
                .setMessage(R.string.need_permission)
                .setPositiveButton(R.string.ok, ProfileEditPermissionListener(this))
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }
}
