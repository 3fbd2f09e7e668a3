/*
 * Validates the delivery address form, then either creates an address for the session user or
 * updates the selected one, queuing the matching server call. Whether it edits depends only on an
 * "edit" extra on the activity's launching intent.
 */
package app.callback;

import android.view.View;
import android.widget.TextView;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.setting.AddDeliveryAddressActivity;
import com.renrorel.uboayecosmetic.model.Address;

import app.util.ToastHelper;
import app.util2.Session;
import kotlin.jvm.internal.Intrinsics;

public final class AddDeliveryAddressSubmitListener implements View.OnClickListener {
    public final TextView txtName;
    public final TextView txtPhone;
    public final TextView txtAddress;
    public final AddDeliveryAddressActivity activity;
    public final TextView txtComment;

    public AddDeliveryAddressSubmitListener(TextView txtName, TextView txtPhone, TextView txtAddress, AddDeliveryAddressActivity activity, TextView txtComment) {
        this.txtName = txtName;
        this.txtPhone = txtPhone;
        this.txtAddress = txtAddress;
        this.activity = activity;
        this.txtComment = txtComment;
    }

    public final void onClick(View view) {
        String message;
        // Name, phone and address must each be non-empty; the comment field is optional and may be
        // sent as an empty string.
        if (!(txtName.getText().length() > 0) || !(txtPhone.getText().length() > 0) || !(txtAddress.getText().length() > 0)) {
            message = activity.getString(R.string.fill_delivery_address);
        } else if (activity.getIntent().getStringExtra("edit") == null) {
            Address address = new Address(Session.INSTANCE.getUserId(), 0, txtName.getText().toString(), txtAddress.getText().toString(), txtPhone.getText().toString(), txtComment.getText().toString());
            Session.apiService.storeAddress(address.getUserId(), address.getName(), address.getAddress(), address.getPhone(), address.getComment()).enqueue(new AddAddressCallback(activity));
            return;
        } else {
            // Edit mode needs the activity's selected address, and checkNotNull throws if it is
            // null. Only the existing address id identifies the record, so the user id 0 here is
            // not sent.
            Address selectedAddress = activity.selectedAddress;
            Intrinsics.checkNotNull(selectedAddress);
            Address updatedAddress = new Address(0, selectedAddress.getAddressId(), txtName.getText().toString(), txtAddress.getText().toString(), txtPhone.getText().toString(), txtComment.getText().toString());
            Session.apiService.updateAddress(updatedAddress.getAddressId(), updatedAddress.getName(), updatedAddress.getAddress(), updatedAddress.getPhone(), updatedAddress.getComment()).enqueue(new AddStatusCallback(activity));
            return;
        }
        // Reached only when validation fails, since both request branches return first.
        ToastHelper.showToast(activity, message);
    }
}
