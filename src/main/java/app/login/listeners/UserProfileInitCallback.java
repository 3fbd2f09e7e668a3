/*
 * Handles the reply to a profile save sent from the initial profile screen. On a body it dismisses
 * the progress dialog, stores the returned customer detail in the session, shows a success toast
 * and finishes the activity.
 */
package app.login.listeners;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.login.UserProfileInitActivity;
import com.renrorel.uboayecosmetic.model.StatusCustomer;
import app.util.ErrorLogger;
import app.util.ToastHelper;

import java.io.IOException;

import app.util2.Session;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserProfileInitCallback implements Callback<StatusCustomer> {
    public final UserProfileInitActivity activity;

    public UserProfileInitCallback(UserProfileInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<StatusCustomer> call, Response<StatusCustomer> response) {
        activity.progressDialog.dismiss();
        // A null body, such as an error status, only closes the dialog, so the user stays on the
        // screen with no message.
        if (response.body() != null) {
            Session.INSTANCE.saveCustomerDetail(response.body().getCustomerDetail());
            ToastHelper.showToast(activity, activity.getString(R.string.save_profile_successfull));
            activity.finish();
        }
    }

    @Override
    public void onFailure(Call<StatusCustomer> call, Throwable t) {
        activity.progressDialog.dismiss();
        // An IOException means the request never completed, so nothing is logged.
        if (t instanceof IOException) {
            // No internet: nothing to do
            return;
        }

        // Log other exceptions (e.g., parsing errors or server errors)
        ErrorLogger.logError(t, "Retrofit error");
    }
}
