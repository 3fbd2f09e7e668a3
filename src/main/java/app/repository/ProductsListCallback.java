/*
 * Stores product lists fetched by Retrofit in ProductListRepository.products and logs each list
 * with ErrorLogger under tag repository.
 */
package app.repository;

import app.util.ErrorLogger;

import com.renrorel.uboayecosmetic.model.Product;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProductsListCallback implements Callback<List<Product>> {
    public final ProductListRepository repository;

    public ProductsListCallback(ProductListRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<List<Product>> call, Response<List<Product>> response) {
        // Only successful responses have a body; others fall through without changing products.
        if (response.body() != null) {
            repository.products.postValue(response.body());
            ErrorLogger.logList(response.body(), "repository");
        }
    }

    @Override
    public void onFailure(Call<List<Product>> call, Throwable t) {
        // On a network IOException the list is replaced by an empty one; any other failure is only
        // logged.
        if (t instanceof IOException) {
            repository.products.postValue(new ArrayList<>());
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
