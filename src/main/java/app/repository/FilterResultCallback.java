/*
 * Publishes filtered products from Retrofit into ProductListRepository.products and logs the body
 * under tag filterResult.
 */
package app.repository;

import android.util.Log;

import com.renrorel.uboayecosmetic.model.Product;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.ErrorLogger;

public final class FilterResultCallback implements Callback<List<Product>> {
    public final ProductListRepository repository;


    public FilterResultCallback(ProductListRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<List<Product>> call, Response<List<Product>> response) {
        // Non-2xx replies have a null body and leave the current list in place.
        if (response.body() != null) {
            repository.products.postValue(response.body());
            Log.i("filterResult", String.valueOf(response.body()));
        }
    }

    @Override
    public void onFailure(Call<List<Product>> call, Throwable t) {
        // An IOException posts nothing here, so observers keep the last list; other errors are
        // logged.
        if (!(t instanceof IOException)) {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
