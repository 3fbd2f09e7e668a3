/*
 * Opens AddDeliveryAddressActivity from the address chooser so the user can add an address. It
 * uses a plain startActivity, so no result comes back to the chooser when that screen closes.
 */
package app.checkout;

import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.checkout.ChooseDeliveryAddressActivity;
import com.renrorel.uboayecosmetic.activity.setting.AddDeliveryAddressActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseAddressAddClickListener implements View.OnClickListener {
    public final ChooseDeliveryAddressActivity activity;

    public ChooseAddressAddClickListener(ChooseDeliveryAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startActivity(new Intent(activity, AddDeliveryAddressActivity.class));
    }
}
