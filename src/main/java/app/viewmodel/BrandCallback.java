/*
 * Writes the result of a brand-list request into BrandViewModel.brands. A body is posted and
 * logged under the "repository" tag, and any failure posts an empty list, so the observed value is
 * replaced either way.
 */
package app.viewmodel;

import com.renrorel.uboayecosmetic.model.Brand;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.util.ErrorLogger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BrandCallback implements Callback<List<Brand>> {
    public final BrandViewModel viewModel;
    public BrandCallback(BrandViewModel viewModel) { this.viewModel = viewModel; }

    @Override
    public void onResponse(Call<List<Brand>> call, Response<List<Brand>> response) {
        List<Brand> body = response.body();
        // Retrofit gives a null body for non-2xx responses, so those post nothing and observers
        // keep the previous list.
        if (body != null) {
            viewModel.brands.postValue(body);
            ErrorLogger.logList(response.body(), "repository");
        }
    }

    @Override
    public void onFailure(Call<List<Brand>> call, Throwable t) {
        // Failures publish an empty list so observers stop waiting; errors other than network ones
        // are also logged.
        if (t instanceof IOException) {
            viewModel.brands.postValue(new ArrayList<>());
        } else {
            viewModel.brands.postValue(new ArrayList<>());
            ErrorLogger.logError(t, "Retrofit error");
        }
    }

}
