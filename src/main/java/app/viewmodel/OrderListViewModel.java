/*
 * Fetches a user's orders through the API and exposes them via the OrdersRepository's LiveData,
 * which OrdersCallback fills.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renrorel.uboayecosmetic.model.Order;

import androidx.lifecycle.ViewModel;

import app.repository.OrdersCallback;
import app.repository.OrdersRepository;
import app.util2.Session;

import java.util.List;

public final class OrderListViewModel extends ViewModel {
    public LiveData<List<Order>> orders = new MutableLiveData<>();
    public OrdersRepository repository = new OrdersRepository();

    public OrderListViewModel() {
    }

    /** Asks for the user's orders and exposes the repository's LiveData that the callback fills. */
    public final void getOrders(int userId) {
        Session.apiService.getUserOrders(userId).enqueue(new OrdersCallback(repository));
        // The field is swapped after enqueue, so observers must attach after getOrders to see the
        // result.
        orders = repository.orders;
    }
}
