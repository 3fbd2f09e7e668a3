/*
 * Shows the checkout summary for a cart whose subtotal and item list arrive as the "total" and
 * "list" extras. Tax is the subtotal times Session's tax rate, rounded. The grand total adds the
 * fee of the delivery option picked from a spinner fed by DeliveryFeeViewModel, and a second
 * spinner records the chosen time slot id. Both spinners get a disabled prompt at position 0 from
 * populateSpinner, so their listeners subtract one from the position. Address details come back
 * through onActivityResult, and the click listeners for choosing an address and placing the order
 * are given this activity.
 */
package com.renrorel.uboayecosmetic.activity.checkout;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.card.MaterialCardView;
import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.DeliveryFee;
import com.renrorel.uboayecosmetic.model.TimeSlot;

import app.checkout.ChooseAddressClickListener;
import app.checkout.CheckoutBackClickListener;
import app.checkout.PlaceOrderClickListener;
import app.util2.Session;
import app.viewmodel.DeliveryFeeViewModel;

import kotlin.math.MathKt;

import java.util.ArrayList;
import java.util.List;

public final class CheckoutActivity extends AppCompatActivity {

  /**
   * Supplies the deliveryFees and timeSlots lists that back the two spinners.
   */
  public DeliveryFeeViewModel viewModel;

  /**
   * The "list" extra from the launching intent, stored as a plain string; this class only holds
   * it.
   */
  public String cartList;
  public TextView addressNameText;
  public TextView addressPhoneText;
  public TextView addressDetailText;
  public TextView deliveryFeeText;
  public TextView totalCostText;
  public RadioButton radioCash;

  /**
   * Stays 0 until an address result arrives; a result without the "address_id" extra also sets 0.
   */
  public int addressId;
  /**
   * Delivery fee and cart subtotal, in the integer units that Session.formatPrice renders; the fee
   * is 0 until an option is chosen.
   */
  public int deliveryFee;
  public int totalAmount;

  /**
   * Overwritten in onCreate from Session; 0.05 only applies before then.
   */
  public float taxRate = 0.05f;

  /**
   * These keep 999 until the user picks a non-prompt entry in the matching spinner.
   */
  public int deliveryFeeId = 999;
  public int timeSlotId = 999;

  public ProgressDialog progressDialog;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 2 expects the extras that ChooseDeliveryAddressActivity.onAddressSelected sets;
    // the three address views are made visible before they are filled.
    if (requestCode == 2 && resultCode == RESULT_OK) {
      // An OK result with no data leaves the previously shown address and addressId unchanged.
      if (data == null) return;
      addressNameText.setVisibility(View.VISIBLE);
      addressPhoneText.setVisibility(View.VISIBLE);
      addressDetailText.setVisibility(View.VISIBLE);

      addressNameText.setText(data.getStringExtra("address_name"));
      addressPhoneText.setText(data.getStringExtra("address_phone"));
      addressDetailText.setText(data.getStringExtra("address_detail"));
      addressId = data.getIntExtra("address_id", 0);
    } else if (requestCode == 33 && resultCode == RESULT_OK) {
      Log.i("myorder", "myorder");
      setResult(RESULT_OK);
      finish();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_checkout);

    ViewModelProvider viewModelProvider = new ViewModelProvider(this);
    viewModel = viewModelProvider.get(DeliveryFeeViewModel.class);

    Session session = Session.INSTANCE;
    taxRate = session.getTaxRate();

    findViewById(R.id.img_back).setOnClickListener(new CheckoutBackClickListener(CheckoutActivity.this));

    FrameLayout addAddress = (MaterialCardView) findViewById(R.id.card_addDeliveryAddress);

    addressNameText = findViewById(R.id.txt_addressName);

    addressPhoneText = findViewById(R.id.txt_addressPhone);

    addressDetailText = findViewById(R.id.txt_addressDetail);

    TextView sumTotalText = findViewById(R.id.txt_total);

    deliveryFeeText = findViewById(R.id.txt_deliveryFee);

    totalCostText = findViewById(R.id.txt_totalCost);

    radioCash = findViewById(R.id.radio_cash);


    // The tax label that follows shows the rate as a truncated whole percent, e.g. a rate of 0.075
    // gives "(7%)".
    TextView totalTaxText = findViewById(R.id.txt_tax);

    ((TextView) findViewById(R.id.txt_taxName)).setText(getString(R.string.government_tax) + "(" + ((int) (taxRate * 100)) + "%)");

    Button placeOrderBtn = findViewById(R.id.btn_placeOrder);

    Spinner deliveryFeeSpinner = findViewById(R.id.spinnerLanguage);

    Spinner timeSlotSpinner = findViewById(R.id.spinnerTimeSlot);

    // These view-model lists stay unshifted, because populateSpinner inserts its prompt into the
    // ArrayList copies made below.
    List<DeliveryFee> deliveryFees = getViewModel().deliveryFees;
    List<TimeSlot> timeSlots = getViewModel().timeSlots;

    populateSpinner(deliveryFeeSpinner, new ArrayList<Object>(deliveryFees));
    populateSpinner(timeSlotSpinner, new ArrayList<Object>(timeSlots));

    timeSlotSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the hint entry
        if (position != 0) {
          // Spinner position p maps to timeSlots index p - 1 because of the prepended prompt; e.g.
          // position 1 picks timeSlots[0].
          timeSlotId = timeSlots.get(position - 1).getTime_slot_id();
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    deliveryFeeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

      @Override
      public void onItemSelected(@NonNull AdapterView<?> parent, @NonNull View view, int position, long id) {
        if (position != 0) {
          // Grand total is fee + subtotal + rounded tax; e.g. subtotal 1999 at rate 0.05 gives
          // 99.95, rounded to 100, so a fee of 300 shows 2399.
          deliveryFee = deliveryFees.get(position - 1).getPrice();
          deliveryFeeId = deliveryFees.get(position - 1).getDeliveryfee_id();

          deliveryFeeText.setText(session.formatPrice(deliveryFee));
          totalCostText.setText(session.formatPrice(deliveryFee + totalAmount + MathKt.roundToInt(totalAmount * taxRate)));
        }

      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    cartList = getIntent().getStringExtra("list");

    // A missing "total" extra gives 0, so subtotal and tax show 0 and the total equals the
    // delivery fee.
    totalAmount = getIntent().getIntExtra("total", 0);
    sumTotalText.setText(session.formatPrice(totalAmount));
    totalTaxText.setText(session.formatPrice(MathKt.roundToInt(totalAmount * taxRate)));
    // First paint uses deliveryFee as it stands, 0 unless a selection already set it; the fee
    // listener repaints both fee and total later.
    deliveryFeeText.setText(session.formatPrice(deliveryFee));
    totalCostText.setText(session.formatPrice(MathKt.roundToInt(totalAmount * taxRate) + (deliveryFee + totalAmount)));

    placeOrderBtn.setOnClickListener(new PlaceOrderClickListener(CheckoutActivity.this));

    addAddress.setOnClickListener(new ChooseAddressClickListener(CheckoutActivity.this));
  }

  /**
   * Picks the prompt by comparing ids with the time-slot spinner, so any other spinner gets the
   * street prompt. Inserting at index 0 changes the list passed in, which is why callers pass
   * copies. The adapter reports position 0 as disabled, so the prompt cannot be picked from the
   * dropdown, and the listeners' position - 1 never reaches -1 through a pick.
   */
  public final void populateSpinner(@NonNull Spinner spinner, @NonNull List<Object> list) {
    String prompt;
    if (spinner.getId() == findViewById(R.id.spinnerTimeSlot).getId()) {
      prompt = getString(R.string.select_available_time);
    } else {
      prompt = getString(R.string.select_street);
    }
    list.add(0, prompt);

    ArrayAdapter<Object> arrayAdapter = new ArrayAdapter<Object>(CheckoutActivity.this, R.layout.simple_spinner_item_two, list) {
      @Override
      public boolean isEnabled(int position) {
        return position != 0;
      }
    };

    spinner.setAdapter(arrayAdapter);
  }

  public final DeliveryFeeViewModel getViewModel() {
    return viewModel;
  }
}
