/*
 * Done button of a WebPaymentActivity dialog. It ends the web payment screen and reports success
 * to the activity that opened it; the dialog goes away together with the activity.
 */
package app.checkout;

import android.app.Activity;
import android.content.DialogInterface;

import com.renrorel.uboayecosmetic.activity.checkout.WebPaymentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebPaymentDoneListener implements DialogInterface.OnClickListener {
    public final WebPaymentActivity activity;

    public WebPaymentDoneListener(WebPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // RESULT_OK, the same result PaymentConfirmDoneListener reports.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
