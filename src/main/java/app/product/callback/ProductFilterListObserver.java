/*
 * Appends each emitted batch of products to the filter screen's adapter, hides both loading
 * indicators and shows the no-data text only when the adapter holds nothing.
 */
package app.product.callback;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renrorel.uboayecosmetic.activity.product.ProductListFilterActivity;

import java.util.List;

import app.ui.ProductAdapter;

public final class ProductFilterListObserver implements Observer {
    public final ProductListFilterActivity activity;
    public final ProductAdapter productAdapter;
    public final TextView txtNoData;
    public final SpinKitView spinKit;

    public ProductFilterListObserver(ProductListFilterActivity activity, ProductAdapter productAdapter, TextView txtNoData, SpinKitView spinKit) {
        this.activity = activity;
        this.productAdapter = productAdapter;
        this.txtNoData = txtNoData;
        this.spinKit = spinKit;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        activity.getProgressCircular().setVisibility(View.GONE);
        // page grows by the item count, not by one: with 20 items loaded and a batch of 10 it
        // becomes 30.
        activity.page += list.size();
        productAdapter.products.addAll(list);
        productAdapter.notifyDataSetChanged();
        // This checks the adapter's total, so an empty later batch keeps the earlier products and
        // leaves the text hidden.
        if (productAdapter.getItemCount() != 0) {
            txtNoData.setVisibility(View.GONE);
        } else {
            txtNoData.setVisibility(View.VISIBLE);
        }
        spinKit.setVisibility(View.GONE);
        Log.i("allProductList", String.valueOf(list.size()));
    }
}
