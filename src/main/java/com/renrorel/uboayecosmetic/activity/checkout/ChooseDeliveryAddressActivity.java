/*
 * Lists the addresses saved for the Session user and returns the one tapped to the screen that
 * started this activity. The adapter gets this activity as its AddressListener. Each onResume
 * requests the addresses again from Session.apiService and hands the result to AddressListCallback
 * together with this activity. Choosing an address packs its id, name, phone and detail into the
 * result extras that CheckoutActivity reads under request code 2.
 */
package com.renrorel.uboayecosmetic.activity.checkout;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.Address;

import app.callbacks.AddressListener;
import app.checkout.AddressListCallback;
import app.checkout.ChooseAddressAddClickListener;
import app.checkout.ChooseAddressBackClickListener;
import app.ui.AddressAdapter;
import app.util2.Session;

public final class ChooseDeliveryAddressActivity extends AppCompatActivity implements AddressListener {

  public AddressAdapter addressAdapter;
  public SpinKitView spinKit;
  public FloatingActionButton fabAdd;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_choose_delivery_address);

    fabAdd = findViewById(R.id.fab);

    findViewById(R.id.img_back).setOnClickListener(new ChooseAddressBackClickListener(ChooseDeliveryAddressActivity.this));

    spinKit = findViewById(R.id.spin_kit);

    RecyclerView rvAddress = findViewById(R.id.recycler);

    // This activity fills both constructor arguments; it is also the AddressListener whose
    // onAddressSelected closes the screen.
    addressAdapter = new AddressAdapter(ChooseDeliveryAddressActivity.this, ChooseDeliveryAddressActivity.this);
    rvAddress.setAdapter(getAddressAdapter());

    getFabAdd().setOnClickListener(new ChooseAddressAddClickListener(ChooseDeliveryAddressActivity.this));
  }

  @Override
  public void onResume() {
    super.onResume();

    // Requesting in onResume rather than onCreate reloads the list every time the screen comes
    // back to the foreground, such as on returning from another activity.
    Session session = Session.INSTANCE;
    int userId = session.getUserId();
    // Addresses are fetched for the user ID held by Session; the callback fills this
    // screen's adapter.
    Session.apiService.getUserAddresses(userId).enqueue(new AddressListCallback(ChooseDeliveryAddressActivity.this));
  }

  public final AddressAdapter getAddressAdapter() {
    return addressAdapter;
  }


  public final FloatingActionButton getFabAdd() {
    return fabAdd;
  }

  @Override
  public void onAddressSelected(@NonNull Address address) {
    Intent returnIntent = new Intent();
    returnIntent.putExtra("address_id", address.getAddressId());
    returnIntent.putExtra("address_name", address.getName());
    returnIntent.putExtra("address_phone", address.getPhone());
    returnIntent.putExtra("address_detail", address.getAddress());
    setResult(RESULT_OK, returnIntent);
    finish();
  }
}
