/*
 * Handles the place order button on checkout. It first checks that an address, a cart, a time slot
 * and a delivery fee are all set, and if any is missing it shows a short snackbar. Otherwise it
 * shows a warning dialog: OK hands a ConfirmOrderListener the payment type taken from radioCash,
 * and Cancel only closes the dialog.
 */
package app.checkout;

import android.view.View;
import android.widget.RadioButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.checkout.CheckoutActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceOrderClickListener implements View.OnClickListener {
    public final CheckoutActivity activity;

    public PlaceOrderClickListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Zero means no address has been picked yet, and 999 marks a time slot or delivery fee
        // that is not set. Any of these, or a null cart, blocks the order.
        if (activity.addressId != 0 && activity.cartList != null && activity.timeSlotId != 999 && activity.deliveryFeeId != 999) {
            RadioButton radioButton = activity.radioCash;
            // radioCash is a lateinit field on the activity, so reading it before it is set
            // throws.
            if (radioButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("radioCash");
                throw null;
            } else if (radioButton.isChecked()) {
                MaterialAlertDialogBuilder materialAlertDialog = new MaterialAlertDialogBuilder(activity);
                // setCancelable(false) stops back presses and outside taps from closing the
                // dialog, so only OK or Cancel can close it.
                materialAlertDialog.setCancelable(false);
                Intrinsics.checkNotNullExpressionValue(materialAlertDialog, "MaterialAlertDialogBuilder(this).setCancelable(false)");
                materialAlertDialog.setTitle("Payment warning");
                materialAlertDialog.setIcon(R.drawable.ic_warning);
                materialAlertDialog.setMessage("Ready to place your order. Make sure your payment option." + " You need to contact if there's any confuse.");
                materialAlertDialog.setPositiveButton(activity.getString(R.string.ok), new ConfirmOrderListener(activity, "Cash On Delivery"));
                materialAlertDialog.setNegativeButton(activity.getString(R.string.cancel), DismissDialogListener.INSTANCE);
                materialAlertDialog.show();
            } else {
                MaterialAlertDialogBuilder materialAlertDialog = new MaterialAlertDialogBuilder(activity);
                materialAlertDialog.setCancelable(false);
                Intrinsics.checkNotNullExpressionValue(materialAlertDialog, "MaterialAlertDialogBuilder(this).setCancelable(false)");
                materialAlertDialog.setTitle("Payment warning");
                materialAlertDialog.setIcon(R.drawable.ic_warning);
                materialAlertDialog.setMessage("Ready to place your order. Make sure your payment option." + " You need to contact if there's any confuse.");
                materialAlertDialog.setPositiveButton(activity.getString(R.string.ok), new ConfirmOrderListener(activity, "Payment"));
                materialAlertDialog.setNegativeButton(activity.getString(R.string.cancel), DismissDialogListener.INSTANCE);
                materialAlertDialog.show();
            }
        } else {
            // The snackbar always shows the select_both text, so it does not say which of the four
            // values is missing.
            CoordinatorLayout coordinatorLayout = activity.findViewById(R.id.coordinate);
            Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "coordinate");
            String message = activity.getString(R.string.select_both);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.select_both)");
            Intrinsics.checkNotNullParameter(coordinatorLayout, "<this>");
            Intrinsics.checkNotNullParameter(message, "message");
            Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_SHORT).show();
        }
    }
}
