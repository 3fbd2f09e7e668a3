/*
 * Fills ProductViewModel.brands from a brand-list request. A body is posted and logged, and a
 * network IOException posts an empty list. Any other failure is only logged, leaving the brands
 * unchanged.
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

public final class ProductCategoryCallback implements Callback<List<Brand>> {
    public final ProductViewModel viewModel;
    public ProductCategoryCallback(ProductViewModel viewModel) { this.viewModel = viewModel; }

    @Override
    public void onResponse(Call<List<Brand>> call, Response<List<Brand>> response) {
        List<Brand> body = response.body();
        // A non-2xx response has a null body, so nothing is posted for it.
        if (body != null) {
            viewModel.brands.postValue(body);
            ErrorLogger.logList(response.body(), "repository");
        }
    }

    @Override
    public void onFailure(Call<List<Brand>> call, Throwable t) {
        if (t instanceof IOException) {
            viewModel.brands.postValue(new ArrayList<>());
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }

}
