/*
 * Shows support phones in two lists fed by one server request. Both adapters are created and
 * attached before the request is queued. The callback is given this activity, and through the
 * public fields or getters it can reach the adapters and the spinner. The FAQ text opens
 * FAQActivity.
 */
package com.renrorel.uboayecosmetic.activity.setting;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renrorel.uboayecosmetic.R;

import app.callback.CustomerSupportBackListener;
import app.callback.SupportCenterCallback;
import app.ui.SupportCenterAdapter;
import app.util2.Session;

/**
 * Support phones from the server in two lists, technical support in the second; the FAQ opens
 * from here.
 */
public final class CustomerSupportActivity extends AppCompatActivity {

    public SpinKitView spinKit;
    public SupportCenterAdapter saleSupportAdapter;
    public SupportCenterAdapter techSupportAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_support);

        findViewById(R.id.img_back).setOnClickListener(new CustomerSupportBackListener(this));
        findViewById(R.id.txt_faq).setOnClickListener(v -> startActivity(new Intent(this, FAQActivity.class)));
        spinKit = findViewById(R.id.spin_kit);

        // Two separate adapters, one for each list, so the two lists never share rows.
        saleSupportAdapter = new SupportCenterAdapter(this);
        ((RecyclerView) findViewById(R.id.recycler_support)).setAdapter(saleSupportAdapter);
        techSupportAdapter = new SupportCenterAdapter(this);
        ((RecyclerView) findViewById(R.id.recycler_tech)).setAdapter(techSupportAdapter);

        // One request serves both lists, and this activity is the only thing the callback gets.
        // Splitting the answer between the two adapters is the callback's job.
        Session.apiService.getSupportCenters().enqueue(new SupportCenterCallback(this));
    }

    public final SupportCenterAdapter getSaleSupportAdapter() {
        return saleSupportAdapter;
    }

    public final SupportCenterAdapter getTechSupportAdapter() {
        return techSupportAdapter;
    }
}
