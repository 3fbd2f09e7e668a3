/*
 * Confirms a placed order by placing the "order_id" extra between two string resources in the
 * message. The done button is wired to PaymentConfirmDoneListener with this activity.
 */
package com.renrorel.uboayecosmetic.activity.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renrorel.uboayecosmetic.R;

import app.checkout.PaymentConfirmDoneListener;

public final class PaymentConfirmActivity extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_payment_confirm);

    Intent intent = getIntent();
    String orderId = intent.getStringExtra("order_id");
    ((TextView) findViewById(R.id.txt_orderText)).setText(getString(R.string.your_order_00235674_was_placed1) + " " + orderId + " " + getString(R.string.your_order_00235674_was_placed2));

    Button doneBtn = findViewById(R.id.btn_tackOrder);

    doneBtn.setOnClickListener(new PaymentConfirmDoneListener(PaymentConfirmActivity.this));
  }

  /**
   * The empty body with no super call swallows the system back action on this screen.
   */
  @Override
  public void onBackPressed() {
  }
}
