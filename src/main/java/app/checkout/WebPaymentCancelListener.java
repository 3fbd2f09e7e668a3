/*
 * Cancel button of a WebPaymentActivity dialog. It closes the dialog and stops the swipeRefresh
 * spinner, leaving the page in the web view as it is, so the user stays on the payment screen.
 */
package app.checkout;

import android.content.DialogInterface;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.checkout.WebPaymentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebPaymentCancelListener implements DialogInterface.OnClickListener {
    public final WebPaymentActivity activity;

    public WebPaymentCancelListener(WebPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        ((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefresh)).setRefreshing(false);
    }
}
