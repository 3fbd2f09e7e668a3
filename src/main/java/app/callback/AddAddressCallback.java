/*
 * Handles the reply to a save-address request made from AddDeliveryAddressActivity. Any non-null
 * Address body counts as success: the user sees a toast, the activity finishes, and the returned
 * user id is logged. An IOException failure shows a connection toast. Any other failure is only
 * passed to ErrorLogger, and the screen stays open in both failure cases.
 */
package app.callback;

import android.util.Log;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.setting.AddDeliveryAddressActivity;
import com.renrorel.uboayecosmetic.model.Address;

import java.io.IOException;

import app.util.ErrorLogger;
import app.util.ToastHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddAddressCallback implements Callback<Address> {

    @NotNull
    public final AddDeliveryAddressActivity activity;

    public AddAddressCallback(@NotNull AddDeliveryAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NotNull Call<Address> call, @NotNull Response<Address> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        // A missing body, such as from an HTTP error status, is ignored without any message, so
        // the address screen stays open.
        if (response.body() != null) {
            String message = activity.getString(R.string.save_address_successful);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.save_address_successful)");

            ToastHelper.showToast(activity, message);
            // finish() only asks the activity to close, so the log statement below still runs in
            // this call.
            this.activity.finish();

            Intrinsics.checkNotNull(response.body());
            // getUserId is wrapped in String.valueOf because Log.i takes a String message.
            Log.i("repository", String.valueOf(response.body().getUserId()));
        }
    }

    @Override
    public void onFailure(@NotNull Call<Address> call, @NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        // Only network-level failures are shown to the user; for example, a malformed response
        // body reaches the else branch and is only logged.
        if (t instanceof IOException) {
            String message = activity.getString(R.string.check_connection);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.check_connection)");

            ToastHelper.showToast(activity, message);
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
