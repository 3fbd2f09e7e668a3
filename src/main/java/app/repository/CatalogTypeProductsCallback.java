/*
 * Publishes type-product lists fetched by Retrofit into the catalog repository's typeProducts
 * LiveData, with an empty list on network failure.
 */
package app.repository;

import app.util.ErrorLogger;

import com.renrorel.uboayecosmetic.model.TypeProduct;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CatalogTypeProductsCallback implements Callback<List<TypeProduct>> {
    public final CatalogRepository repository;

    public CatalogTypeProductsCallback(CatalogRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<List<TypeProduct>> call, Response<List<TypeProduct>> response) {
        // An unsuccessful HTTP status leaves body() null, so the previous value stays.
        if (response.body() != null) {
            repository.typeProducts.postValue(response.body());
        }
    }


    @Override
    public void onFailure(Call<List<TypeProduct>> call, Throwable t) {
        // IOException means the call got no usable reply; any other Throwable is logged without
        // touching typeProducts.
        if (t instanceof IOException) {
            repository.typeProducts.postValue(new ArrayList<>());
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
