/*
 * Handles each product list the filter LiveData emits. It passes the list to the adapter's
 * filterInStock, then shows or hides the empty message from the count the adapter reports
 * afterwards. The loading spinner is hidden once any update arrives.
 */
package app.product.callback;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

import androidx.lifecycle.Observer;
import app.ui.ProductAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that shows the in-stock items of the filter results and the empty message when
 * nothing is left.
 */
public final class FilterResultObserver implements Observer {
    public final ProductAdapter productAdapter;
    public final TextView txtNoData;
    public final SpinKitView spinKit;

    @Override
    public final void onChanged(Object value) {
        List it = (List)value;
        Intrinsics.checkNotNullParameter(productAdapter, "$productAdapter");
        Intrinsics.checkNotNullParameter(txtNoData, "$txtNoWishlist");
        Intrinsics.checkNotNullParameter(spinKit, "$spinKit");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        productAdapter.filterInStock(it);
        // The check uses the adapter's count after filterInStock rather than the size of the
        // incoming list, so the message follows what the adapter now holds and not what arrived.
        if (productAdapter.getItemCount() != 0) {
            txtNoData.setVisibility(View.GONE);
        } else {
            txtNoData.setVisibility(View.VISIBLE);
        }

        // The spinner is hidden on every update, whether the result is empty or not.
        spinKit.setVisibility(View.GONE);
        Log.i("brandFilter", String.valueOf(it.size()));
    }

    public FilterResultObserver(ProductAdapter productAdapter, TextView txtNoData, SpinKitView spinKit) {
        this.productAdapter = productAdapter;
        this.txtNoData = txtNoData;
        this.spinKit = spinKit;
    }
}
