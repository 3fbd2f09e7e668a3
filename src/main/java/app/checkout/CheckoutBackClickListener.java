/*
 * Makes the checkout screen's back button act like the system back key. It sends the press to the
 * activity's OnBackPressedDispatcher, so any registered back callbacks run first.
 */
package app.checkout;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.checkout.CheckoutActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CheckoutBackClickListener implements View.OnClickListener {
    public final CheckoutActivity activity;

    public CheckoutBackClickListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
