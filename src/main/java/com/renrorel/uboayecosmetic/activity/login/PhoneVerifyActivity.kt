/*
 * Starts phone verification and routes its outcome. The callbacks object handles Firebase's
 * phone-auth events. An instant verification signs in directly, with a listener chosen by the
 * boolean "change" extra. A failure dismisses progressDialog and toasts the message. A sent code
 * opens OTPConfirmActivity with the verification id, the number and both extras, then closes this
 * screen. PhoneVerifyClickListener is handed the whole activity.
 */
package com.renrorel.uboayecosmetic.activity.login

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.common.view.extensions.toast
import app.login.listeners.PhoneSignInListener
import app.login.listeners.PhoneSignInProfileListener
import app.login.listeners.PhoneVerifyClickListener
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.renrorel.uboayecosmetic.R

/**
 * Phone number entry: sends the sign-in code and hands over to the code screen. With the "change"
 * extra the number is verified for the profile editor instead of signing in.
 */
class PhoneVerifyActivity : AppCompatActivity() {
    @JvmField val TAG = "PhoneVerifyActivity"
    lateinit var etPhoneNumber: EditText
    @JvmField var phoneNumber: String? = null
    lateinit var progressDialog: ProgressDialog
    lateinit var auth: FirebaseAuth
    @JvmField var isEdit: String? = null

    /**
     * progressDialog is lateinit and is not set in this class, yet the failure and code-sent
     * callbacks dismiss it, so it must be assigned before verification starts.
     */
    val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
            // Instant verification signs in here without the code screen.
            val listener = if (intent.getBooleanExtra("change", false)) {
                PhoneSignInProfileListener(this@PhoneVerifyActivity)
            } else {
                PhoneSignInListener(this@PhoneVerifyActivity)
            }
            // Passing the activity scopes the completion listener to it, so Firebase drops the
            // listener if the activity stops first.
            auth.signInWithCredential(credential).addOnCompleteListener(this@PhoneVerifyActivity, listener)
        }

        override fun onVerificationFailed(exception: FirebaseException) {
            progressDialog.dismiss()
            Log.w(TAG, "onVerificationFailed", exception)
            // toString on a null message yields the text "null" rather than throwing.
            toast(exception.message.toString())
        }

        override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
            progressDialog.dismiss()
            val otpIntent = Intent(this@PhoneVerifyActivity, OTPConfirmActivity::class.java)
            otpIntent.putExtra("verificationId", verificationId)
            otpIntent.putExtra("phoneNumber", phoneNumber)
            // The same extras are forwarded so the code screen works in the same mode as this one.
            otpIntent.putExtra("change", intent.getBooleanExtra("change", false))
            otpIntent.putExtra("edit", isEdit)
            startActivity(otpIntent)
            // Finishing here takes number entry off the back stack, so Back from the code screen
            // does not return to it.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_verify)
        auth = FirebaseAuth.getInstance()
        // isEdit stays null when the extra is absent.
        isEdit = intent.getStringExtra("edit")
        etPhoneNumber = findViewById(R.id.et_phone_number)!!
        findViewById<Button>(R.id.btn_send_code)!!.setOnClickListener(PhoneVerifyClickListener(this))
    }
}
