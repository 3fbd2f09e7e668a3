package app.callback;

import android.view.View;
import android.widget.TextView;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.setting.AddDeliveryAddressActivity;
import com.renrorel.uboayecosmetic.model.Address;

import app.util.ToastHelper;
import app.util2.Session;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that checks the address form and either adds a new address or updates the chosen
 * one.
 */
public final class AddDeliveryAddressSubmitListener implements View.OnClickListener {
    public final TextView txtName;
    public final TextView txtPhone;
    public final TextView txtAddress;
    public final AddDeliveryAddressActivity activity;
    public final TextView txtComment;

    public AddDeliveryAddressSubmitListener(TextView textView, TextView textView2, TextView textView3, AddDeliveryAddressActivity addDeliveryAddressActivity, TextView textView4) {
        this.txtName = textView;
        this.txtPhone = textView2;
        this.txtAddress = textView3;
        this.activity = addDeliveryAddressActivity;
        this.txtComment = textView4;
    }

    public final void onClick(View view) {
        String str;
        TextView textView = this.txtName;
        TextView textView2 = this.txtPhone;
        TextView textView3 = this.txtAddress;
        AddDeliveryAddressActivity addDeliveryAddressActivity = this.activity;
        TextView textView4 = this.txtComment;
        int i = AddDeliveryAddressActivity.START_INDEX;
        // Name, phone and address must all be non-empty; the comment may be left blank.
        if (!(textView.getText().length() > 0) || !(textView2.getText().length() > 0) || !(textView3.getText().length() > 0)) {
            str = addDeliveryAddressActivity.getString(R.string.fill_delivery_address);
        } else if (addDeliveryAddressActivity.getIntent().getStringExtra("edit") == null) {
            Address address = new Address(Session.INSTANCE.getUserId(), 0, textView.getText().toString(), textView3.getText().toString(), textView2.getText().toString(), textView4.getText().toString());
            Session.apiService.storeAddress(address.getUserId(), address.getName(), address.getAddress(), address.getPhone(), address.getComment()).enqueue(new AddAddressCallback(addDeliveryAddressActivity));
            // The callback handles the result, so no toast is shown here.
            return;
        } else {
            Address address2 = addDeliveryAddressActivity.selectedAddress;
            // In edit mode a selected address must already be set.
            Intrinsics.checkNotNull(address2);
            // User id 0 is passed here because only the address id is sent with the update.
            Address address3 = new Address(0, address2.getAddressId(), textView.getText().toString(), textView3.getText().toString(), textView2.getText().toString(), textView4.getText().toString());
            Session priceFormatter = Session.INSTANCE;
            Session.apiService.updateAddress(address3.getAddressId(), address3.getName(), address3.getAddress(), address3.getPhone(), address3.getComment()).enqueue(new AddStatusCallback(addDeliveryAddressActivity));
            return;
        }
        // Reached only when a required field is empty.
        ToastHelper.showToast(addDeliveryAddressActivity, str);
    }
}
