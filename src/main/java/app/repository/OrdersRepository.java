/*
 * Holds the orders LiveData that OrdersCallback fills; it starts with no value.
 */
package app.repository;

import com.renrorel.uboayecosmetic.model.Order;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class OrdersRepository {
    public final MutableLiveData<List<Order>> orders = new MutableLiveData<>();
}
