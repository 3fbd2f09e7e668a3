/*
 * Asks for confirmation before cancelling an order, using a dialog the user must answer
 * explicitly.
 */
package app.order;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.order.OrderDetailActivity;

import app.chat.handlers.DismissDialogListener;

public final class CancelOrderClickListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public CancelOrderClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.customizedAlert);
        // A dialog that can't be cancelled closes only through Yes or Cancel, not through back or
        // a tap outside it.
        builder.setCancelable(false);
        builder.setMessage(activity.getString(R.string.sure_to_cancel_order));
        // Yes sends the cancel request, while Cancel uses the shared DismissDialogListener
        // instance.
        builder.setPositiveButton("Yes", new CancelOrderConfirmListener(activity));
        builder.setNegativeButton("Cancel", DismissDialogListener.INSTANCE);
        builder.show();
    }
}
