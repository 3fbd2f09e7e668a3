/*
 * Overwrites ProductListRepository.products with each product list a Retrofit call returns, and
 * with an empty list if the call fails with an IOException.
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

public final class ProductsRefreshCallback implements Callback<List<Product>> {
    public final ProductListRepository repository;


    public ProductsRefreshCallback(ProductListRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<List<Product>> call, Response<List<Product>> response) {
        // A null body from an unsuccessful response posts nothing, keeping the earlier list.
        if (response.body() != null) {
            repository.products.postValue(response.body());
            ErrorLogger.logList(response.body(), "repository");
        }
    }

    @Override
    public void onFailure(Call<List<Product>> call, Throwable t) {
        // Errors that are not IOException, such as unexpected runtime exceptions, go to
        // ErrorLogger.
        if (t instanceof IOException) {
            repository.products.postValue(new ArrayList<>());
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
