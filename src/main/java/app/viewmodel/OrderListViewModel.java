package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renrorel.uboayecosmetic.model.Order;

import androidx.lifecycle.ViewModel;

import app.repository.OrdersRepository;

import java.util.List;

/**
 * Order list holder whose repository is created with the model.
 */
public final class OrderListViewModel extends ViewModel {
    public LiveData<List<Order>> orders = new MutableLiveData<>();
    public OrdersRepository repository = new OrdersRepository();

    public OrderListViewModel() {
    }
}
