/*
 * Handles the server reply to an order-cancel request sent from the order detail screen. Any
 * non-null body counts as success, so the user sees a confirmation and the detail screen finishes.
 * Network failures ask the user to check the connection, while other failures are only logged.
 */
package app.order;

import android.util.Log;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.order.OrderDetailActivity;
import com.renrorel.uboayecosmetic.model.Message;
import app.util.ErrorLogger;
import app.util.ToastHelper;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CancelOrderCallback implements Callback<Message> {
    public final OrderDetailActivity activity;

    public CancelOrderCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Message> call, Response<Message> response) {
        // The status inside the body is logged but not examined, and a null body gives the user no
        // feedback.
        if (response.body() != null) {
            ToastHelper.showToast(activity, activity.getString(R.string.order_cancel_successful));
            activity.finish();
            // This log still runs after finish(), because finish only schedules the activity's
            // teardown.
            Log.i("repository", String.valueOf(response.body().getStatus()));
        }
    }

    @Override
    public void onFailure(Call<Message> call, Throwable t) {
        if (t instanceof IOException) {
            ToastHelper.showToast(
                    activity,
                    activity.getString(R.string.check_connection)
            );
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
