/*
 * Receives a Retrofit category list and publishes it into the catalog repository's categories
 * LiveData, posting an empty list when the request fails on I/O.
 */
package app.repository;

import app.util.ErrorLogger;

import com.renrorel.uboayecosmetic.model.Category;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CatalogCategoriesCallback implements Callback<List<Category>> {
    public final CatalogRepository repository;

    public CatalogCategoriesCallback(CatalogRepository repository) {
        this.repository = repository;
    }


    @Override
    public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
        // Retrofit gives a null body for non-2xx replies, so error responses change nothing.
        if (response.body() != null) {
            repository.categories.postValue(response.body());
            ErrorLogger.logList(response.body(), "repository");
        }
    }

    @Override
    public void onFailure(Call<List<Category>> call, Throwable t) {
        // Network failures surface as IOException and show observers an empty list; other errors
        // are only logged.
        if (t instanceof IOException) {
            repository.categories.postValue(new ArrayList<>());
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
