/*
 * Builds the orders screen. onCreateView gets a fragment-scoped OrderListViewModel, sets the
 * notification badge, wires the back and notification buttons, attaches an order adapter, asks for
 * the session user's orders, and observes the orders LiveData. The observer receives the adapter,
 * the empty-list text and the spinner. onResume fetches again through the view model's repository
 * only when shouldReload is true.
 */
package com.renrorel.uboayecosmetic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renrorel.uboayecosmetic.R;

import app.listeners.BackClickListener;
import app.listeners.NotificationClickListener;
import app.listeners.OrderListObserver;
import app.repository.OrdersCallback;
import app.repository.OrdersRepository;
import app.ui.OrderListAdapter;
import app.util2.Session;
import app.viewmodel.OrderListViewModel;

import java.util.Objects;

/**
 * A simple {@link Fragment} subclass.
 */
public final class OrdersFragment extends Fragment {

    public OrderListViewModel viewModel;
    /**
     * Defaults to false; onResume fetches again only while it is true.
     */
    public boolean shouldReload;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_orders, container, false);

        viewModel = new ViewModelProvider(this).get(OrderListViewModel.class);

        ImageView imgBack = v.findViewById(R.id.img_back);
        TextView txtNoOrder = v.findViewById(R.id.txt_noOrder);
        ImageView imgNoti = v.findViewById(R.id.img_notification);
        TextView txtNotiBadge = v.findViewById(R.id.txt_notiBadge);
        SpinKitView spinKit = v.findViewById(R.id.spin_kit);

        // INVISIBLE keeps the badge's space so the icon does not move.
        if (Session.INSTANCE.hasUnreadNotifications()) {
            txtNotiBadge.setVisibility(View.VISIBLE);
        } else {
            txtNotiBadge.setVisibility(View.INVISIBLE);
        }

        imgNoti.setOnClickListener(new NotificationClickListener(txtNotiBadge, this));

        imgBack.setOnClickListener(new BackClickListener(this));

        RecyclerView recycler = v.findViewById(R.id.recycler);
        // Lets RecyclerView skip measuring itself again when the adapter's contents change; this
        // holds only while its size does not depend on those contents.
        recycler.setHasFixedSize(true);

        OrderListAdapter orderAdapter = new OrderListAdapter(Objects.requireNonNull(getContext()));

        recycler.setAdapter(orderAdapter);

        viewModel.getOrders(Session.INSTANCE.getUserId());

        viewModel.orders.observe(getViewLifecycleOwner(), new OrderListObserver(this, orderAdapter, txtNoOrder, spinKit));

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (shouldReload) {
            int userId = Session.INSTANCE.getUserId();
            // Throws a NullPointerException if the view model has no repository.
            OrdersRepository repository = Objects.requireNonNull(viewModel.repository);
            // The request runs asynchronously, and OrdersCallback is given the same repository
            // whose orders field is read next.
            Session.apiService.getUserOrders(userId).enqueue(new OrdersCallback(repository));
            // The field is set right after enqueue, before the response arrives.
            viewModel.orders = repository.orders;
        }
    }
}
