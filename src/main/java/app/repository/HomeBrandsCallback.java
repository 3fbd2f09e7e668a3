/*
 * Feeds brand lists returned by Retrofit into HomeRepository.brands, substituting an empty list
 * when the network call fails with an IOException.
 */
package app.repository;

import app.util.ErrorLogger;

import com.renrorel.uboayecosmetic.model.Brand;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomeBrandsCallback implements Callback<List<Brand>> {
    public final HomeRepository repository;

    public HomeBrandsCallback(HomeRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<List<Brand>> call, Response<List<Brand>> response) {
        // A null body, as Retrofit gives for unsuccessful HTTP codes, is ignored.
        if (response.body() != null) {
            repository.brands.postValue(response.body());
            ErrorLogger.logList(response.body(), "repository");
        }
    }


    @Override
    public void onFailure(Call<List<Brand>> call, Throwable t) {
        // Only I/O failures update brands; other unexpected errors are logged and leave it
        // unchanged.
        if (t instanceof IOException) {
            repository.brands.postValue(new ArrayList<>());
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
