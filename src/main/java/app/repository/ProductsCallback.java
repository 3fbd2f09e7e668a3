/*
 * Posts product lists from Retrofit into ProductListRepository.products, replacing whatever
 * another callback last posted, and posts an empty list on network failure.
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

public final class ProductsCallback implements Callback<List<Product>> {
    public final ProductListRepository repository;

    public ProductsCallback(ProductListRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<List<Product>> call, Response<List<Product>> response) {
        // Null bodies, returned for non-2xx HTTP statuses, leave products untouched.
        if (response.body() != null) {
            repository.products.postValue(response.body());
            ErrorLogger.logList(response.body(), "repository");
        }
    }

    @Override
    public void onFailure(Call<List<Product>> call, Throwable t) {
        // IOException covers timeouts and lost connections; other Throwables are logged rather
        // than shown as empty.
        if (t instanceof IOException) {
            repository.products.postValue(new ArrayList<>());
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
