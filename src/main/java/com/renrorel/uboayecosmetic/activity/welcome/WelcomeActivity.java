package com.renrorel.uboayecosmetic.activity.welcome;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.renrorel.uboayecosmetic.R;

import app.util2.Session;
import app.viewmodel.WelcomeViewModel;
import app.welcome.SavePhoneCallback;

/**
 * The launcher: sends this app's version to the server, whose answer (SavePhoneCallback) stores the
 * shop settings and opens the next screen, or asks for an update or a retry.
 */
public final class WelcomeActivity extends AppCompatActivity {

    /** The update or connection dialog shown last. */
    public AlertDialog dialog;

    private WelcomeViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Created before the request, so SavePhoneCallback can reach it through getViewModel().
        viewModel = new ViewModelProvider(this).get(WelcomeViewModel.class);
        // "2.5" is this build's version as sent to the server; the update check depends on it, so
        // it has to change with each release.
        Session.apiService.savePhone("2.5").enqueue(new SavePhoneCallback(this));
    }

    public final WelcomeViewModel getViewModel() {
        return viewModel;
    }
}
