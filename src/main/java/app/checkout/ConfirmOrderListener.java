/*
 * Runs when the user confirms the order dialog. It reads the cart, user, address, time slot and
 * delivery fee held by CheckoutActivity, works out tax and total, shows a modal progress dialog,
 * and sends createOrder, whose reply goes to OrderPlaceCallback. The progress dialog is stored on
 * the activity before the request so the callback can dismiss it.
 */
package app.checkout;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.checkout.CheckoutActivity;

import app.util2.Session;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class ConfirmOrderListener implements DialogInterface.OnClickListener {
    public final CheckoutActivity activity;
    public final String payment;

    public ConfirmOrderListener(CheckoutActivity activity, String payment) {
        this.activity = activity;
        this.payment = payment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(payment, "$payment");
        String cartList = activity.cartList;
        Intrinsics.checkNotNull(cartList);
        int userId = Session.INSTANCE.getUserId();
        int totalBill = activity.totalAmount;
        // The total sent is the cart amount plus the delivery fee plus tax, and tax is on the cart
        // amount alone. A cart of 1000 with a fee of 50 and a rate of 0.05 sends a total of 1100
        // and a tax of 50.
        int total = activity.deliveryFee + totalBill;
        // The tax is rounded as checkout shows it. For example, a rate of 0.05 on 1999 gives 100.
        int taxPrice = MathKt.roundToInt(activity.taxRate * totalBill);
        int addressId = activity.addressId;
        int timeSlotId = activity.timeSlotId;
        int deliveryFeeId = activity.deliveryFeeId;
        ProgressDialog progressDialog = ProgressDialog.show(activity, "", activity.getString(R.string.please_wait), false, false);
        Intrinsics.checkNotNullExpressionValue(progressDialog, "show(this, \"\", getString(R.string.please_wait), false, false)");
        Intrinsics.checkNotNullParameter(progressDialog, "<set-?>");
        activity.progressDialog = progressDialog;
        Session.apiService.createOrder(cartList, userId, total + taxPrice, addressId, timeSlotId, deliveryFeeId, taxPrice, payment).enqueue(new OrderPlaceCallback(activity));
    }
}
