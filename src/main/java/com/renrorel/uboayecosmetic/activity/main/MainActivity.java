/*
 * Hosts the bottom-navigation shell by binding the bottom nav view to the navigation host, feeding
 * the cart view model's count to an observer built around that nav view, and installing a
 * destination listener tied to this activity. When Firebase reports a signed-in user, it enqueues
 * a customer request for the session's user id. Every creation subscribes to the messaging topic
 * "all". Results from screens started with request code 22 or 33 switch the navigation to the cart
 * or order destination.
 */
package com.renrorel.uboayecosmetic.activity.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.renrorel.uboayecosmetic.R;

import app.main.NavBadgeObserver;
import app.main.SessionCheckCallback;
import app.main.StatusBarColorListener;
import app.util2.Session;
import app.viewmodel.CartViewModel;

public final class MainActivity extends AppCompatActivity {


    public static String noticeText = "", noticeStatus = "hide";

    public NavController navController;

    public CartViewModel viewModel;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The two checks are independent, but one request code cannot equal both 22 and 33, so at
        // most one navigation runs per result. Any other code, or a result that is not RESULT_OK,
        // does nothing.
        if (requestCode == 22 && resultCode == RESULT_OK) {
            getNavController().navigate(R.id.navigation_cart, null, null);
        }

        if (requestCode == 33 && resultCode == RESULT_OK) {
            getNavController().navigate(R.id.navigation_order, null, null);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        this.viewModel = new ViewModelProvider(this).get(CartViewModel.class);


        BottomNavigationView navView = findViewById(R.id.nav_view);
        viewModel.getCount().observe(this, new NavBadgeObserver(navView));

        this.navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        NavigationUI.setupWithNavController(navView, navController);

        getNavController().addOnDestinationChangedListener(new StatusBarColorListener(this));


        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            Session.apiService.getCustomer(Session.INSTANCE.getUserId()).enqueue(new SessionCheckCallback(this));
        }

        FirebaseMessaging.getInstance().subscribeToTopic("all");
    }


    public final NavController getNavController() {
        return this.navController;
    }
}
