/*
 * Reacts to each new list of orders delivered by a lifecycle observable. It marks the orders
 * fragment for reload, swaps the list into the adapter and redraws it, switches the empty-state
 * text, and hides the loading spinner.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renrorel.uboayecosmetic.fragment.OrdersFragment;

import java.util.List;

import app.ui.OrderListAdapter;

public final class OrderListObserver implements Observer {


    public final OrdersFragment ordersFragment;
    public final OrderListAdapter orderAdapter;
    public final TextView noOrderText;
    public final SpinKitView spinKit;

    public OrderListObserver(OrdersFragment ordersFragment, OrderListAdapter orderAdapter, TextView noOrderText, SpinKitView spinKit) {
        this.ordersFragment = ordersFragment;
        this.orderAdapter = orderAdapter;
        this.noOrderText = noOrderText;
        this.spinKit = spinKit;
    }

    @Override
    public final void onChanged(Object it) {
        List orders = (List) it;
        ordersFragment.shouldReload = true;

        // The adapter takes this same list reference rather than a copy. notifyDataSetChanged then
        // redraws every row, since no finer change is computed.
        orderAdapter.orders = orders;
        orderAdapter.notifyDataSetChanged();
        if (!orders.isEmpty()) {
            noOrderText.setVisibility(View.GONE);
        } else {
            noOrderText.setVisibility(View.VISIBLE);
        }
        spinKit.setVisibility(View.GONE);
        Log.i("audioList", String.valueOf(orders.size()));
    }

}
