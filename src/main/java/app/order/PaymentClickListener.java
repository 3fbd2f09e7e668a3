/*
 * Launches the web payment screen for the current order, passing its id as a string extra.
 */
package app.order;

import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.checkout.WebPaymentActivity;
import com.renrorel.uboayecosmetic.activity.order.OrderDetailActivity;

public final class PaymentClickListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public PaymentClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, WebPaymentActivity.class);
        intent.putExtra("order_id", String.valueOf(activity.orderId));
        // Request code 33 marks this launch when its result returns to the activity's
        // onActivityResult.
        activity.startActivityForResult(intent, 33);
    }
}
