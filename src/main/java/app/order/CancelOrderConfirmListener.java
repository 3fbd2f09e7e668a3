/*
 * Sends the cancel request for the activity's current order once the user confirms, and hands the
 * reply to CancelOrderCallback.
 */
package app.order;

import android.content.DialogInterface;

import com.renrorel.uboayecosmetic.activity.order.OrderDetailActivity;

import app.util2.Session;

public final class CancelOrderConfirmListener implements DialogInterface.OnClickListener {
    public final OrderDetailActivity activity;

    public CancelOrderConfirmListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // orderId is read at click time, so it must already be set on the activity.
        Session.apiService.cancelUserOrder(activity.orderId).enqueue(new CancelOrderCallback(activity));
    }
}
