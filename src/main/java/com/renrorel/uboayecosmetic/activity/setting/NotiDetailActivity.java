/*
 * Shows one notification on its own screen. It reads the title, date and message from the
 * launching intent, formats the date through the session helper and renders the message as HTML,
 * with the back button handled by a separate listener.
 */
package com.renrorel.uboayecosmetic.activity.setting;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renrorel.uboayecosmetic.R;

import app.callback.NotiDetailBackListener;
import app.util2.Session;

import java.util.Objects;

public final class NotiDetailActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noti_detail);

        findViewById(R.id.img_back).setOnClickListener(new NotiDetailBackListener(this));

        TextView txtDate = findViewById(R.id.txt_date);
        TextView txtTitle = findViewById(R.id.txt_title);
        TextView txtMessage = findViewById(R.id.txt_message);

        txtTitle.setText(getIntent().getStringExtra("title"));
        // The date extra must be present: requireNonNull throws and the screen fails to open if
        // the intent lacks it.
        txtDate.setText(Session.INSTANCE.formatDate(Objects.requireNonNull(getIntent().getStringExtra("date"))));
        Spanned message;
        // API 24 and later take a mode flag, and compact mode puts single line breaks between
        // block elements; older releases only have the one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            message = Html.fromHtml(getIntent().getStringExtra("message"), Html.FROM_HTML_MODE_COMPACT);
        } else {
            message = Html.fromHtml(getIntent().getStringExtra("message"));
        }
        txtMessage.setText(message);
    }

}
