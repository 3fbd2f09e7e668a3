/*
 * Handles the reply to the createOrder request sent from checkout. Both paths first dismiss the
 * progress dialog that ConfirmOrderListener stored on CheckoutActivity. On success it shows a
 * toast, clears the cart, and opens the next screen with request code 33: PaymentConfirmActivity
 * when radioCash is checked, WebPaymentActivity otherwise. On failure it shows a toast for network
 * errors and only logs the others.
 */
package app.checkout;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.RadioButton;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.checkout.CheckoutActivity;
import com.renrorel.uboayecosmetic.activity.checkout.PaymentConfirmActivity;
import com.renrorel.uboayecosmetic.activity.checkout.WebPaymentActivity;
import com.renrorel.uboayecosmetic.model.Message;

import app.util.ErrorLogger;
import app.util.ToastHelper;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OrderPlaceCallback implements Callback<Message> {
    public final CheckoutActivity activity;

    public OrderPlaceCallback(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<Message> call, Response<Message> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        ProgressDialog progressDialog = this.activity.progressDialog;
        // If the dialog was never stored, the lateinit check throws instead of continuing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            // A null body closes the dialog but triggers no toast, no cart clearing and no
            // navigation.
            if (response.body() != null) {
                String message = activity.getString(R.string.order_placed_successful);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.order_placed_successful)");
                ToastHelper.showToast(activity, message);
                // The cart is emptied before the payment screen opens, whichever screen that is.
                this.activity.getViewModel().clearCart();
                Message body = response.body();
                Intrinsics.checkNotNull(body);

                String orderId = body.getOrder_id();
                Intent intent;
                RadioButton radioButton = activity.radioCash;
                if (radioButton != null) {
                    if (radioButton.isChecked()) {
                        intent = new Intent(activity, PaymentConfirmActivity.class);
                        // Only the cash path adds a leading "#": order id "125" is passed as
                        // "#125", while the web payment screen gets plain "125".
                        orderId = Intrinsics.stringPlus("#", orderId);
                    } else {
                        intent = new Intent(activity, WebPaymentActivity.class);

                    }
                    intent.putExtra("order_id", orderId);
                    activity.startActivityForResult(intent, 33);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("radioCash");
                    throw null;
                }
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
        throw null;
    }


    @Override
    public final void onFailure(Call<Message> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        ProgressDialog progressDialog = this.activity.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
            // An IOException means the request did not get through, so the user sees a toast. Any
            // other error is only logged under "Retrofit error".
            if (t instanceof IOException) {
                String message = activity.getString(R.string.something_wrong);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.something_wrong)");
                ToastHelper.showToast(activity, message);
                return;
            }
            ErrorLogger.logError(t, "Retrofit error");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
        throw null;
    }
}
