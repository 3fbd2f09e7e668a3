/*
 * Holds a single Order in LiveData, posted by OrderCallback.
 */
package app.repository;

import com.renrorel.uboayecosmetic.model.Order;

import androidx.lifecycle.MutableLiveData;

public final class SelectedOrderRepository {
    public final MutableLiveData<Order> order = new MutableLiveData<>();
}
