/*
 * Takes one TypeProduct from Retrofit and posts its product list into
 * ProductListRepository.products, so observers get products rather than the TypeProduct itself.
 */
package app.repository;

import android.util.Log;

import com.renrorel.uboayecosmetic.model.TypeProduct;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.ErrorLogger;

public final class TypeProductCallback implements Callback<TypeProduct> {
    public final ProductListRepository repository;

    public TypeProductCallback(ProductListRepository repository) {
        this.repository = repository;
    }


    @Override
    public void onResponse(Call<TypeProduct> call, Response<TypeProduct> response) {
        if (response.body() != null) {
            // If getProductList returns null, that null is posted and observers receive it.
            repository.products.postValue(response.body().getProductList());
            Log.i("repository", String.valueOf(response.body()));
        }
    }

    @Override
    public void onFailure(Call<TypeProduct> call, Throwable t) {
        if (t instanceof IOException) {
            // IOException gives an empty product list; other failures are logged.
            repository.products.postValue(new ArrayList<>());
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
