/*
 * Receives one Order from Retrofit and publishes it into SelectedOrderRepository.order, logging
 * how many order products it has.
 */
package app.repository;

import android.util.Log;

import com.renrorel.uboayecosmetic.model.Order;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.ErrorLogger;

public final class OrderCallback implements Callback<Order> {
    public final SelectedOrderRepository repository;

    public OrderCallback(SelectedOrderRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<Order> call, Response<Order> response) {
        // Both checks matter: an order without a product list is not posted, and the size call
        // below would otherwise throw on null.
        if (response.body() != null && response.body().getOrderProduct() != null) {
            repository.order.postValue(response.body());

            Log.i("repository", String.valueOf(response.body().getOrderProduct().size()));
        }
    }

    @Override
    public void onFailure(Call<Order> call, Throwable t) {
        // Network failures post nothing here; only other errors are logged.
        if (!(t instanceof IOException)) {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
