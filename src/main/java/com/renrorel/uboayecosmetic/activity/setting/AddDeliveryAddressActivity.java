/*
 * Sets up the address form. When the launching intent carries an "edit" extra, the address in the
 * "address" extra is kept in selectedAddress and its fields fill the four inputs. The submit
 * listener gets all four inputs and this activity, so when it is pressed it can read the inputs
 * and the selected address.
 */
package com.renrorel.uboayecosmetic.activity.setting;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.Address;

import app.callback.AddDeliveryAddressBackListener;
import app.callback.AddDeliveryAddressSubmitListener;

/**
 * Form for a new delivery address, or, opened with the "edit" extra and an "address", for changing
 * that address.
 */
public final class AddDeliveryAddressActivity extends AppCompatActivity {

    /** The address being edited; null when a new one is added. */
    public Address selectedAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_delivery_address);

        EditText etName = findViewById(R.id.et_name);
        EditText etPhone = findViewById(R.id.et_phone);
        EditText etAddress = findViewById(R.id.et_address);
        EditText etComment = findViewById(R.id.et_comment);

        // Only whether the "edit" extra is present is checked, not its value. Once it is present,
        // an "address" extra is required, because its getters are called straight away.
        if (getIntent().getStringExtra("edit") != null) {
            selectedAddress = (Address) getIntent().getSerializableExtra("address");
            etName.setText(selectedAddress.getName());
            etPhone.setText(selectedAddress.getPhone());
            etAddress.setText(selectedAddress.getAddress());
            etComment.setText(selectedAddress.getComment());
        }

        findViewById(R.id.img_back).setOnClickListener(new AddDeliveryAddressBackListener(this));
        // The constructor takes the activity between the address field and the comment field; keep
        // that order when changing it.
        findViewById(R.id.btn_submit).setOnClickListener(
                new AddDeliveryAddressSubmitListener(etName, etPhone, etAddress, this, etComment));
    }
}
