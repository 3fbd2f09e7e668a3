/*
 * Collects the SMS code and leaves verification to the listeners it wires up. onCreate copies
 * verificationId, phoneNumber and the edit extra from the intent into public fields. It keeps
 * smsCode in step with the input field and attaches OtpVerifyClickListener and
 * OtpEditClickListener. Both listeners are given the activity itself, and with it these fields and
 * auth.
 */
package com.renrorel.uboayecosmetic.activity.login

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import app.login.listeners.OtpEditClickListener
import app.login.listeners.OtpVerifyClickListener
import com.google.firebase.auth.FirebaseAuth
import com.renrorel.uboayecosmetic.R

/**
 * Takes the 6-digit code sent to the number and signs in with it, or with the "change" extra
 * confirms the new number for the profile editor.
 */
class OTPConfirmActivity : AppCompatActivity() {
    @JvmField val TAG = "OTPConfirmActivity"
    @JvmField var smsCode = ""
    @JvmField var verificationId = ""
    @JvmField var phoneNumber: String? = null
    @JvmField var isEdit: String? = null
    lateinit var progressDialog: ProgressDialog
    lateinit var auth: FirebaseAuth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp_confirm)
        auth = FirebaseAuth.getInstance()
        // A missing verificationId becomes an empty string, not null.
        verificationId = intent.getStringExtra("verificationId").orEmpty()
        phoneNumber = intent.getStringExtra("phoneNumber")
        isEdit = intent.getStringExtra("edit")
        // smsCode follows every edit, so a click handler can read the latest code without querying
        // the view.
        findViewById<EditText>(R.id.et_sms_code)!!.doAfterTextChanged { smsCode = it.toString() }
        findViewById<Button>(R.id.btn_verify)!!.setOnClickListener(OtpVerifyClickListener(this))
        findViewById<TextView>(R.id.txt_edit_phone)!!.setOnClickListener(OtpEditClickListener(this))
    }
}
