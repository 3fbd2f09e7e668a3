/*
 * Takes each page of products loaded for the list screen and appends it to the adapter. It also
 * advances the activity's page offset, clears the progress indicators and shows the no-data text
 * only when the whole list is empty.
 */
package app.product.callback;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renrorel.uboayecosmetic.activity.product.ProductListActivity;
import com.renrorel.uboayecosmetic.model.Product;

import java.util.List;

import app.ui.ProductAdapter;

/**
 * Product List Observer:
 */
public final class ProductListObserver implements Observer<List<Product>> {

    public final ProductListActivity activity;
    public final ProductAdapter productAdapter;
    public final TextView noDataView;
    public final SpinKitView spinKit;

    public ProductListObserver(ProductListActivity activity,
                        ProductAdapter productAdapter,
                        TextView noDataView,
                        SpinKitView spinKit){
        this.activity = activity;
        this.productAdapter = productAdapter;
        this.noDataView = noDataView;
        this.spinKit = spinKit;
    }

    @Override
    public final void onChanged(List<Product> allProduct) {
        activity.getProgressCircular().setVisibility(View.GONE);
        // The page value grows by the number of items received, so it acts as an item offset; for
        // example, 20 plus a page of 10 gives 30.
        activity.page += allProduct.size();
        // update recently adapter
        productAdapter.products.addAll(allProduct);
        productAdapter.notifyDataSetChanged();

        // visibility of the no-data text
        if(productAdapter.getItemCount() != 0) noDataView.setVisibility(View.GONE);
        else noDataView.setVisibility(View.VISIBLE);

        spinKit.setVisibility(View.GONE);
        Log.i("categoryList", String.valueOf(allProduct.size()));
    }
}
