/*
 * Fills ProductViewModel.categories from a category-list request. A body is posted and logged, an
 * IOException posts an empty list, and other failures are only logged.
 */
package app.viewmodel;

import com.renrorel.uboayecosmetic.model.Category;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.util.ErrorLogger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProductFilterCallback implements Callback<List<Category>> {
    public final ProductViewModel viewModel;
    public ProductFilterCallback(ProductViewModel viewModel) { this.viewModel = viewModel; }

    @Override
    public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
        List<Category> body = response.body();
        // A null body, as Retrofit returns for non-2xx responses, leaves the categories untouched
        // and unlogged.
        if (body != null) {
            viewModel.categories.postValue(body);
            ErrorLogger.logList(response.body(), "repository");
        }
    }

    @Override
    public void onFailure(Call<List<Category>> call, Throwable t) {
        if (t instanceof IOException) {
            viewModel.categories.postValue(new ArrayList<>());
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }

}
