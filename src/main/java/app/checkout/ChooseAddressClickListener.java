package app.checkout;

import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.checkout.CheckoutActivity;
import com.renrorel.uboayecosmetic.activity.checkout.ChooseDeliveryAddressActivity;

import app.util2.Session;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the address picker from checkout and expects a result back.
 */
public final class ChooseAddressClickListener implements View.OnClickListener {
    public final CheckoutActivity activity;

    public ChooseAddressClickListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CheckoutActivity activity = this.activity;
        int i = CheckoutActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent(activity, ChooseDeliveryAddressActivity.class);
        Session priceFormatter = Session.INSTANCE;
        // Request code 2 must match the code that CheckoutActivity's result handling checks for a
        // chosen address.
        activity.startActivityForResult(intent, 2);
    }
}
