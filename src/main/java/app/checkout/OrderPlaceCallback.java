package app.checkout;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.RadioButton;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.checkout.CheckoutActivity;
import com.renrorel.uboayecosmetic.activity.checkout.PaymentConfirmActivity;
import com.renrorel.uboayecosmetic.activity.checkout.WebPaymentActivity;
import com.renrorel.uboayecosmetic.model.Message;

import app.util2.Session;

import app.util.ErrorLogger;
import app.util.ToastHelper;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the order placement reply. The progress dialog set in ConfirmOrderListener must exist
 * before either callback runs.
 */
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
        if (progressDialog != null) {
            progressDialog.dismiss();
            // A null body only dismisses the dialog. No message is shown and the cart is kept.
            if (response.body() != null) {
                Activity activity = this.activity;
                String string = activity.getString(R.string.order_placed_successful);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.order_placed_successful)");
                ToastHelper.showToast(activity, string);
                // The cart is cleared only after the server accepts the order, before moving to
                // the payment screen.
                this.activity.getViewModel().clearCart();
                CheckoutActivity activity2 = this.activity;
                Message body = response.body();
                Intrinsics.checkNotNull(body);

                String order_Id = body.getOrder_id();
                Intent intent;
                RadioButton radioButton = activity2.radioCash;
                if (radioButton != null) {
                    // radioCash is read again here, at reply time, to decide where to go next.
                    if (radioButton.isChecked()) {
                        intent = new Intent(activity2, PaymentConfirmActivity.class);
                        // The cash confirmation screen gets the id with a leading "#". For
                        // example, "42" becomes "#42". The web payment screen gets the bare id.
                        order_Id = Intrinsics.stringPlus("#", order_Id);
                    } else {
                        intent = new Intent(activity2, WebPaymentActivity.class);

                    }
                    intent.putExtra("order_id", order_Id);
                    Session priceFormatter = Session.INSTANCE;
                    // Request code 33 pairs with the RESULT_OK sent by PaymentConfirmDoneListener
                    // and WebPaymentDoneListener.
                    activity2.startActivityForResult(intent, 33);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("radioCash");
                    throw null;
                }
                return;
            }
            return;
        }
        // Reached only if the callback runs without a progress dialog, which ConfirmOrderListener
        // always sets first.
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
            // Network errors show a message to the user. Other failures are only logged.
            if (t instanceof IOException) {
                Activity activity = this.activity;
                String string = activity.getString(R.string.something_wrong);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.something_wrong)");
                ToastHelper.showToast(activity, string);
                return;
            }
            ErrorLogger.logError(t, "Retrofit error");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
        throw null;
    }
}
