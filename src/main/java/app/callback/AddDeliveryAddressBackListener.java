/*
 * Forwards a back-control click on the delivery address form to the activity's back dispatcher,
 * which runs enabled back callbacks first and otherwise performs the default back action.
 */
package app.callback;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.setting.AddDeliveryAddressActivity;

public final class AddDeliveryAddressBackListener implements View.OnClickListener {
    public final AddDeliveryAddressActivity activity;

    public AddDeliveryAddressBackListener(AddDeliveryAddressActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
