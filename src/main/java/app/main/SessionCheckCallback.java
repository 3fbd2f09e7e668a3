/*
 * Checks whether the stored login is still valid by handling the customer lookup made from the
 * main screen. A body that carries a customer detail refreshes the session copy. A body without
 * one counts as an expired session: the user is signed out of Firebase, the task's activities are
 * closed and phone verification opens. Null bodies and network failures change nothing, and other
 * failures are logged.
 */
package app.main;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.login.PhoneVerifyActivity;
import com.renrorel.uboayecosmetic.activity.main.MainActivity;
import com.renrorel.uboayecosmetic.model.StatusCustomer;
import app.util.ErrorLogger;
import app.util.ToastHelper;

import java.io.IOException;

import app.util2.Session;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SessionCheckCallback implements Callback<StatusCustomer> {
    public final MainActivity activity;

    public SessionCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<StatusCustomer> call, Response<StatusCustomer> response) {
        // Without a body, such as on an error status, the existing session is left as it is.
        if (response.body() != null) {
            if (response.body().getCustomerDetail() != null) {
                Session.INSTANCE.saveCustomerDetail(response.body().getCustomerDetail());
                Log.i("repository", String.valueOf(response.body().getCustomerDetail().getId()));
            } else {
                ToastHelper.showToast(activity, activity.getString(R.string.session_expire));
                FirebaseAuth.getInstance().signOut();
                // finishAffinity closes this task's activities before the verify screen starts, so
                // back cannot return to the signed-out screens.
                activity.finishAffinity();
                activity.startActivity(new Intent(activity, PhoneVerifyActivity.class));
            }
        }
    }

    @Override
    public void onFailure(Call<StatusCustomer> call, Throwable t) {
        if (t instanceof IOException) {
            // No internet: nothing to do
            return;
        }

        // Log other exceptions (e.g., parsing errors or server errors)
        ErrorLogger.logError(t, "Retrofit error");
    }
}
