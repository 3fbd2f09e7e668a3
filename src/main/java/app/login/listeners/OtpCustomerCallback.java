/*
 * Handles the server reply to the customer lookup that OtpSignInListener starts after a successful
 * sign-in on the OTP screen. A reply with a body stores the customer details in the session with
 * the signed-in user's id, closes the OTP screen and opens the profile setup screen with the
 * activity's edit flag. A connection failure shows a retry message and closes the progress dialog,
 * and any other failure is only logged.
 */
package app.login.listeners;

import app.util.ToastHelper;

import android.content.Intent;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.login.OTPConfirmActivity;
import com.renrorel.uboayecosmetic.activity.login.UserProfileInitActivity;
import com.renrorel.uboayecosmetic.model.StatusCustomer;

import java.io.IOException;

import app.util2.Session;
import app.util.ErrorLogger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OtpCustomerCallback implements Callback<StatusCustomer> {
    public final OTPConfirmActivity activity;
    // Result of customer(user profile) data
    public OtpCustomerCallback(OTPConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<StatusCustomer> call, Response<StatusCustomer> response) {
        // Retrofit leaves the body null for an HTTP error status, so such a reply does nothing and
        // the screen stays open.
        if (response.body() != null) {
            // Customer found and save customer data for future usage(logic)
            Session.INSTANCE.saveCustomer(response.body().getCustomerDetail(),
                    String.valueOf(activity.getAuth().getCurrentUser() == null ? null : activity.getAuth().getCurrentUser().getUid()));
            // The uid passed above becomes the text "null" when no user is signed in, because
            // String.valueOf turns a null reference into that string.
            activity.finish();

            Intent intent = new Intent(activity, UserProfileInitActivity.class);
            intent.putExtra("edit",activity.isEdit);
            activity.startActivity(intent);

        }
    }

    @Override
    public void onFailure(Call<StatusCustomer> call, Throwable t) {
        // Network problems arrive as IOException; other errors such as a bad reply format are
        // logged only.
        if (t instanceof IOException) {
            // connection error
            String string = activity.getString(R.string.wrom_resend_code_again);
            ToastHelper.showToast(activity, string);
            activity.getProgressDialog().dismiss();
        } else {
            // log any other error
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
