/*
 * Shows one order. The header text comes from the launching intent's extras ("id", "name", "date",
 * "cancel", "status_id", "status_name"). The line items come from the order view model, which is
 * asked to load the order by id and is observed into the recycler's adapter, with the intent's
 * status id and cancel flag handed to that observer. Cancel and web-payment taps go to listeners
 * that receive this activity, and the accessors expose the views and view model they can reach. A
 * RESULT_OK from request code 33 finishes this screen with RESULT_OK as well.
 */
package com.renrorel.uboayecosmetic.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renrorel.uboayecosmetic.R;

import app.order.BackPressClickListener;
import app.order.CancelOrderClickListener;
import app.order.NotificationBadgeClickListener;
import app.order.OrderDetailObserver;
import app.order.PaymentClickListener;
import app.ui.OrderDetailAdapter;
import app.util2.Session;
import app.viewmodel.OrderViewModel;

public final class OrderDetailActivity extends AppCompatActivity {



    /**
     * Zero when the intent has no "id" extra, in which case onResume skips reloading.
     */
    public int orderId;

    public OrderViewModel viewModel;

    public SpinKitView spinKit;

    public Button btnCancelOrder;

    public TextView txtPaymentType, txtPaymentStatus, txtTransitionId, txtTotalAmount, txtGoWebPayment;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        this.viewModel = new ViewModelProvider(this).get(OrderViewModel.class);

        findViewById(R.id.img_back).setOnClickListener(new BackPressClickListener(this));



        spinKit = findViewById(R.id.spin_kit);

        this.btnCancelOrder = findViewById(R.id.btn_cancelOrder);


        this.txtPaymentType = findViewById(R.id.txt_paymentType);

        this.txtPaymentStatus = findViewById(R.id.txt_paymentStatus);


        this.txtTransitionId = findViewById(R.id.txt_transitionId);


        this.txtTotalAmount = findViewById(R.id.txt_totalAmount);


        this.txtGoWebPayment = findViewById(R.id.txt_goWebPayment);


        TextView txtNotiBadge = findViewById(R.id.txt_notiBadge);


        ImageView imgNoti = findViewById(R.id.img_noti);


        // The badge is set once from the session flag and onResume does not refresh it; the click
        // listener is given the badge view itself.
        if (Session.INSTANCE.hasUnreadNotifications()) {
            txtNotiBadge.setVisibility(View.VISIBLE);
        } else {
            txtNotiBadge.setVisibility(View.INVISIBLE);
        }

        imgNoti.setOnClickListener(new NotificationBadgeClickListener(txtNotiBadge, this));



        TextView txtOrderId = findViewById(R.id.txt_orderId);

        TextView txtOrderDate = findViewById(R.id.txt_orderDate);

        TextView txtOrderStatus = findViewById(R.id.txt_orderStatus);

        Intent intent = getIntent();

        this.orderId = intent.getIntExtra("id", 0);

        String name = intent.getStringExtra("name");

        String date = intent.getStringExtra("date");

        boolean cancel = intent.getBooleanExtra("cancel", false);

        int status = intent.getIntExtra("status_id", 0);

        String statusName = intent.getStringExtra("status_name");

        txtOrderId.setText(name);
        txtOrderDate.setText(date);

        txtOrderStatus.setText(statusName);

        // Status id 3 is drawn green. Any other value uses the primary color, including 0 when
        // "status_id" is missing.
        if (status == 3) {
            txtOrderStatus.setTextColor(getResources().getColor(R.color.green));
        } else {
            txtOrderStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);

        OrderDetailAdapter orderDetailAdapter = new OrderDetailAdapter(this);
        recyclerView.setAdapter(orderDetailAdapter);

        // The load is requested before the observer is attached. The observer still receives the
        // latest value once the activity is started, because LiveData delivers the current value
        // to a newly active observer.
        getViewModel().loadOrder(this.orderId);


        getViewModel().order.observe(this, new OrderDetailObserver(this, orderDetailAdapter, status, cancel));



        btnCancelOrder.setOnClickListener(new CancelOrderClickListener(this));

        getTxtGoWebPayment().setOnClickListener(new PaymentClickListener(this));
    }


    public final TextView getTxtGoWebPayment() {
        return this.txtGoWebPayment;
    }


    public final TextView getTxtPaymentStatus() {
        return this.txtPaymentStatus;
    }


    public final TextView getTxtTransitionId() {
        return this.txtTransitionId;
    }


    public final OrderViewModel getViewModel() {
        return this.viewModel;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Finishing with RESULT_OK passes the success on to whichever screen started this one for
        // a result.
        if (requestCode == 33) {
            if (resultCode == RESULT_OK) {
                Log.i("myorder", "myorder");
                setResult(RESULT_OK);
                finish();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after the first onCreate, so on first show loadOrder is called
        // twice for a nonzero id. Later resumes refresh the order after returning from another
        // screen.
        if (this.orderId != 0) {
            getViewModel().loadOrder(this.orderId);
        }
    }
}
