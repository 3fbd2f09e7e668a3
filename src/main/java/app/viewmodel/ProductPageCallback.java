/*
 * Handles a product-page response the same way as ProductListCallback, writing into the same
 * productResults LiveData. A body replaces the list, an IOException empties it, and other errors
 * are only logged.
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

public final class ProductPageCallback implements Callback<List<Product>> {
    public final ProductViewModel viewModel;
    public ProductPageCallback(ProductViewModel viewModel) { this.viewModel = viewModel; }

    @Override
    public void onResponse(Call<List<Product>> call, Response<List<Product>> response) {
        List<Product> body = response.body();
        if (body != null) {
            // Each response replaces the whole list rather than appending a page, and setValue
            // requires the main thread.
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
