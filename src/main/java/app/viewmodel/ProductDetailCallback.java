/*
 * Fills ProductDetailViewModel.productDetail from a detail request. A body is posted and logged,
 * and non-network errors are only logged, leaving the value as it was.
 */
package app.viewmodel;

import android.util.Log;

import com.renrorel.uboayecosmetic.model.ProductDetail;

import java.io.IOException;

import app.util.ErrorLogger;
import kotlin.collections.EmptyList;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProductDetailCallback implements Callback<ProductDetail> {
    public final ProductDetailViewModel viewModel;
    public ProductDetailCallback(ProductDetailViewModel viewModel) { this.viewModel = viewModel; }

    @Override
    public void onResponse(Call<ProductDetail> call, Response<ProductDetail> response) {
        ProductDetail body = response.body();
        if (body != null) {
            viewModel.productDetail.postValue(body);
            Log.i("repository", String.valueOf(response.body()));
        }
    }

    @Override
    public void onFailure(Call<ProductDetail> call, Throwable t) {
        if (t instanceof IOException) {
            // A network failure posts a placeholder detail with a null first field and an empty
            // list, so observers receive a value instead of waiting.
            viewModel.productDetail.postValue(new ProductDetail(null, EmptyList.INSTANCE));
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }

}
