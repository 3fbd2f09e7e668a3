/*
 * Opens the address form activity to edit one existing address when its row is clicked. It passes
 * an "edit" flag and the Address itself as intent extras, and starts the activity from the
 * adapter's context.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.setting.AddDeliveryAddressActivity;
import com.renrorel.uboayecosmetic.model.Address;

public final class AddressEditListener implements View.OnClickListener {
    public final AddressAdapter adapter;
    public final Address address;

    public AddressEditListener(AddressAdapter adapter, Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, AddDeliveryAddressActivity.class);
        intent.putExtra("edit", "edit");
        intent.putExtra("address", address);
        adapter.context.startActivity(intent);
    }
}
