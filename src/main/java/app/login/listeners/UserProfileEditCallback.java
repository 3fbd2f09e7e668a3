/*
 * Handles the reply to a profile save sent from the edit screen. It closes the activity's progress
 * dialog, stores the returned customer detail in the session and finishes the screen when a body
 * arrives. A response without a body is shown as a duplicate phone number. Network failures are
 * dropped silently, while other failures are logged.
 */
package app.login.listeners;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.login.UserProfileEditActivity;
import com.renrorel.uboayecosmetic.model.StatusCustomer;
import app.util.ErrorLogger;
import app.util.ToastHelper;

import java.io.IOException;

import app.util2.Session;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserProfileEditCallback implements Callback<StatusCustomer> {
    public final UserProfileEditActivity activity;

    public UserProfileEditCallback(UserProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<StatusCustomer> call, Response<StatusCustomer> response) {
        // The dialog is dismissed first in both callbacks, so it closes whatever the outcome.
        activity.progressDialog.dismiss();
        if (response.body() != null) {
            Session.INSTANCE.saveCustomerDetail(response.body().getCustomerDetail());
            ToastHelper.showToast(activity, activity.getString(R.string.save_profile_successfull));
            activity.finish();
        } else {
            ToastHelper.showToast(activity, "Phone number already exists.");
        }
    }

    @Override
    public void onFailure(Call<StatusCustomer> call, Throwable t) {
        activity.progressDialog.dismiss();

        if (t instanceof IOException) {
            // No internet: nothing to do
            return;
        }

        // Log other exceptions (e.g., parsing errors or server errors)
        ErrorLogger.logError(t, "Retrofit error");
    }
}
