package app.callback;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.setting.AddDeliveryAddressActivity;

/**
 * Back button handler for the add delivery address screen.
 */
public final class AddDeliveryAddressBackListener implements View.OnClickListener {
    public final AddDeliveryAddressActivity activity;

    public AddDeliveryAddressBackListener(AddDeliveryAddressActivity addDeliveryAddressActivity) {
        this.activity = addDeliveryAddressActivity;
    }

    public final void onClick(View view) {
        AddDeliveryAddressActivity addDeliveryAddressActivity = this.activity;
        int i = AddDeliveryAddressActivity.START_INDEX;
        addDeliveryAddressActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
