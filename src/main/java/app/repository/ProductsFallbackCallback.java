/*
 * Delivers product lists from Retrofit into ProductListRepository.products: a non-null body is
 * posted, an IOException becomes an empty list, other errors are logged.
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

public final class ProductsFallbackCallback implements Callback<List<Product>> {
    public final ProductListRepository repository;


    public ProductsFallbackCallback(ProductListRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<List<Product>> call, Response<List<Product>> response) {
        // An HTTP error status gives a null body, so nothing is posted or logged.
        if (response.body() != null) {
            repository.products.postValue(response.body());
            ErrorLogger.logList(response.body(), "repository");
        }
    }

    @Override
    public void onFailure(Call<List<Product>> call, Throwable t) {
        // Posting an empty list means observers still receive a value when the server was
        // unreachable.
        if (t instanceof IOException) {
            repository.products.postValue(new ArrayList<>());
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
