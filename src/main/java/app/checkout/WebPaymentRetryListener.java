/*
 * A click handler on the web payment screen that only calls showExitDialog on WebPaymentActivity,
 * so the dialog that method shows decides what happens next.
 */
package app.checkout;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.checkout.WebPaymentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebPaymentRetryListener implements View.OnClickListener {
    public final WebPaymentActivity activity;

    public WebPaymentRetryListener(WebPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showExitDialog();
    }
}
