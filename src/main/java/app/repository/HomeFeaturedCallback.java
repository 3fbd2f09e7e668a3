/*
 * Writes featured category lists from Retrofit into HomeRepository.featuredCategories, separate
 * from the categories LiveData that HomeCategoriesCallback fills.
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

public final class HomeFeaturedCallback implements Callback<List<Category>> {
    public final HomeRepository repository;

    public HomeFeaturedCallback(HomeRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
        // postValue hands the list to the main thread; several posts before it runs deliver only
        // the last.
        if (response.body() != null) {
            repository.featuredCategories.postValue(response.body());
            ErrorLogger.logList(response.body(), "repository");
        }
    }


    @Override
    public void onFailure(Call<List<Category>> call, Throwable t) {
        // A network IOException posts an empty list; other failures only get logged.
        if (t instanceof IOException) {
            repository.featuredCategories.postValue(new ArrayList<>());
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
