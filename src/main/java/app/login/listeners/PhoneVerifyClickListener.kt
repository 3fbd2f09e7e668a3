/*
 * Checks the typed phone number on click and starts Firebase phone verification for a number that
 * begins with 0. That number is rewritten with a +95 prefix and stored on the activity. A progress
 * dialog is also kept on the activity, and the activity's own callbacks receive the verification
 * results. An empty number, or one that starts with any other digit, gets a toast with the
 * matching error message instead.
 */
package app.login.listeners

import android.app.ProgressDialog
import android.view.View
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.renrorel.uboayecosmetic.R
import com.renrorel.uboayecosmetic.activity.login.PhoneVerifyActivity
import app.util.ToastHelper
import java.util.concurrent.TimeUnit

class PhoneVerifyClickListener(private val activity: PhoneVerifyActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val errorMessage = when {
            activity.etPhoneNumber.text.isNotEmpty() -> {
                if (activity.etPhoneNumber.text.toString()[0] == '0') {
                    // Convert local number starting with '0' to international format
                    val localPart = activity.etPhoneNumber.text.toString().substring(1)
                    activity.phoneNumber = "+95$localPart"

                    // The last two arguments make the dialog determinate and not cancelable, so
                    // the user cannot dismiss it while verification is pending.
                    activity.progressDialog = ProgressDialog.show(
                        activity,
                        "",
                        activity.getString(R.string.please_wait),
                        false,
                        false
                    )

                    val phoneAuthOptions = PhoneAuthOptions.newBuilder(
                        FirebaseAuth.getInstance(FirebaseApp.getInstance())
                    )
                        .setPhoneNumber(activity.phoneNumber!!)
                        .setTimeout(60L, TimeUnit.SECONDS)
                        .setActivity(activity)
                        .setCallbacks(activity.callbacks)
                        .build()

                    PhoneAuthProvider.verifyPhoneNumber(phoneAuthOptions)
                    // Returning here skips the toast, which only the two error branches should
                    // reach.
                    return
                } else {
                    activity.getString(R.string.phonenumber_start_09)
                }
            }
            else -> activity.getString(R.string.enter_phone_number)
        }

        ToastHelper.showToast(activity, errorMessage)
    }
}
