package app.checkout;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.checkout.PaymentConfirmActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the cash-on-delivery confirmation screen and reports success.
 */
public final class PaymentConfirmDoneListener implements View.OnClickListener {
    public final PaymentConfirmActivity activity;

    public PaymentConfirmDoneListener(PaymentConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // -1 is RESULT_OK, which the caller receives for request code 33.
        activity.setResult(-1);
        activity.finish();
    }
}
