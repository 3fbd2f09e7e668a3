/*
 * Sends the address chooser's back button to its OnBackPressedDispatcher, giving the same
 * behaviour as the system back key, including any registered back callbacks.
 */
package app.checkout;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.checkout.ChooseDeliveryAddressActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseAddressBackClickListener implements View.OnClickListener {
    public final ChooseDeliveryAddressActivity activity;

    public ChooseAddressBackClickListener(ChooseDeliveryAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
