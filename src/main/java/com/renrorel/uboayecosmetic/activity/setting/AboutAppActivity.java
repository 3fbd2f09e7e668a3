/*
 * Builds the about screen: the back image gets its listener, and the about request is queued with
 * a callback that holds the text view and the spinner, so the answer can be shown in them when it
 * arrives.
 */
package com.renrorel.uboayecosmetic.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renrorel.uboayecosmetic.R;

import app.callback.AboutAppBackListener;
import app.callback.AboutCallback;
import app.util2.Session;

/**
 * The shop's about text, as HTML from the server, with a spinner until it arrives.
 */
public final class AboutAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);

        findViewById(R.id.img_back).setOnClickListener(new AboutAppBackListener(this));
        TextView txtAbout = findViewById(R.id.txt_about);
        SpinKitView spinKit = findViewById(R.id.spin_kit);
        // enqueue does not wait, so onCreate returns before any answer. The views go to the
        // callback because it runs later, outside this method.
        Session.apiService.getAbout().enqueue(new AboutCallback(txtAbout, spinKit));
    }
}
