/*
 * Closes the cash payment confirmation screen when its done button is tapped and reports success
 * to CheckoutActivity, which opened it from OrderPlaceCallback. Only the result code is returned;
 * no data intent is attached.
 */
package app.checkout;

import android.app.Activity;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.checkout.PaymentConfirmActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentConfirmDoneListener implements View.OnClickListener {
    public final PaymentConfirmActivity activity;

    public PaymentConfirmDoneListener(PaymentConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The caller receives RESULT_OK for request code 33.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
