/*
 * Copies order lists from Retrofit responses into OrdersRepository.orders and logs them, falling
 * back to an empty list when the network fails.
 */
package app.repository;

import app.util.ErrorLogger;

import com.renrorel.uboayecosmetic.model.Order;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OrdersCallback implements Callback<List<Order>> {
    public final OrdersRepository repository;

    public OrdersCallback(OrdersRepository repository) {
        this.repository = repository;
    }


    @Override
    public void onResponse(Call<List<Order>> call, Response<List<Order>> response) {
        // Unsuccessful HTTP replies carry a null body and are skipped.
        if (response.body() != null) {
            repository.orders.postValue(response.body());
            ErrorLogger.logList(response.body(), "repository");
        }
    }

    @Override
    public void onFailure(Call<List<Order>> call, Throwable t) {
        // Only IOException yields the empty list; other Throwables are logged and orders keeps its
        // value.
        if (t instanceof IOException) {
            repository.orders.postValue(new ArrayList<>());
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
