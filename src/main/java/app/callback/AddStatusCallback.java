/*
 * Handles a reply carrying a StatusCustomer for AddDeliveryAddressActivity, with the same success
 * path as saving an address. Any non-null body shows the save_address_successful toast, finishes
 * the activity and logs the returned status text. An IOException failure shows a connection toast.
 * Every other failure goes only to ErrorLogger, and the activity stays open.
 */
package app.callback;

import android.util.Log;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.setting.AddDeliveryAddressActivity;
import com.renrorel.uboayecosmetic.model.StatusCustomer;

import java.io.IOException;

import app.util.ErrorLogger;
import app.util.ToastHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddStatusCallback implements Callback<StatusCustomer> {

    @NotNull
    public final AddDeliveryAddressActivity activity;

    public AddStatusCallback(@NotNull AddDeliveryAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NotNull Call<StatusCustomer> call, @NotNull Response<StatusCustomer> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        // A null body, as for a non-2xx HTTP status, does nothing, so the user gets neither a
        // toast nor navigation.
        if (response.body() != null) {
            String message = activity.getString(R.string.save_address_successful);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.save_address_successful)");

            ToastHelper.showToast(activity, message);
            // finish() only schedules the close; the status is still logged in this same call.
            this.activity.finish();

            Intrinsics.checkNotNull(response.body());
            Log.i("repository", response.body().getStatus());
        }
    }

    @Override
    public void onFailure(@NotNull Call<StatusCustomer> call, @NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        // Network errors are the only failures the user is told about. Other throwables are logged
        // and leave the screen as it was.
        if (t instanceof IOException) {
            String message = activity.getString(R.string.check_connection);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.check_connection)");

            ToastHelper.showToast(activity, message);
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
