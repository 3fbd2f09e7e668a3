/*
 * Sets ProductViewModel.productResults from a product-list request. A body replaces the list and
 * is logged, an IOException sets an empty list, and other failures are only logged.
 */
package app.viewmodel;

import com.renrorel.uboayecosmetic.model.Product;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.util.ErrorLogger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProductListCallback implements Callback<List<Product>> {
    public final ProductViewModel viewModel;
    public ProductListCallback(ProductViewModel viewModel) { this.viewModel = viewModel; }

    @Override
    public void onResponse(Call<List<Product>> call, Response<List<Product>> response) {
        List<Product> body = response.body();
        if (body != null) {
            // setValue, unlike postValue, must run on the main thread, so this callback relies on
            // being delivered there.
            viewModel.productResults.setValue(body);
            ErrorLogger.logList(response.body(), "repository");
        }
    }

    @Override
    public void onFailure(Call<List<Product>> call, Throwable t) {
        if (t instanceof IOException) {
            viewModel.productResults.setValue(new ArrayList<>());
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }

}
