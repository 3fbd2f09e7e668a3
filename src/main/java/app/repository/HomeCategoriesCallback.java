/*
 * Routes category lists from Retrofit into HomeRepository.categories, so observers of that
 * LiveData see either the server list or, after a network error, an empty one.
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

public final class HomeCategoriesCallback implements Callback<List<Category>> {
    public final HomeRepository repository;


    public HomeCategoriesCallback(HomeRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
        // Error responses reach onResponse with a null body and are dropped.
        if (response.body() != null) {
            repository.categories.postValue(response.body());
            ErrorLogger.logList(response.body(), "repository");
        }
    }

    @Override
    public void onFailure(Call<List<Category>> call, Throwable t) {
        // Any non-IO Throwable is passed to ErrorLogger instead of being shown as an empty list.
        if (t instanceof IOException) {
            repository.categories.postValue(new ArrayList<>());
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
