/*
 * Reports the address chosen from a row to the adapter's chooseAddressListener.
 */
package app.ui;

import android.view.View;

import com.renrorel.uboayecosmetic.model.Address;

public final class AddressSaveListener implements View.OnClickListener {
    public final AddressAdapter adapter;
    public final Address address;
    public final AddressAdapter.AddressViewHolder holder;

    public AddressSaveListener(AddressAdapter adapter, Address address, AddressAdapter.AddressViewHolder holder) {
        this.adapter = adapter;
        this.address = address;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The texts are read from the holder's views at click time, so the new Address carries
        // what the row shows then. Only the id comes from the bound Address, and 0 and an empty
        // string fill the first and last arguments.
        adapter.chooseAddressListener.onAddressSelected(new Address(0, address.getAddressId(), holder.nameView.getText().toString(), holder.addressView.getText().toString(), holder.phoneView.getText().toString(), ""));
    }
}
