/*
 * Loads one order's details once and keeps them across calls, reusing the repository's LiveData
 * after the first request.
 */
package app.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renrorel.uboayecosmetic.model.Order;

import androidx.lifecycle.ViewModel;

import app.repository.OrderCallback;
import app.repository.SelectedOrderRepository;
import app.util2.Session;

public final class OrderViewModel extends ViewModel {
    public LiveData<Order> order = new MutableLiveData<>();
    public SelectedOrderRepository repository = new SelectedOrderRepository();

    public final void loadOrder(int orderId) {
        // Requests only while no order is held; once an order is loaded, later calls just log its
        // product count under the lifecycle tag.
        if (!(order.getValue() != null)) {
            Session.apiService.getOrderDetail(orderId).enqueue(new OrderCallback(repository));
            order = repository.order;
        } else {
            Log.i("lifecycle", String.valueOf(order.getValue().getOrderProduct().size()));
        }
    }
}
