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
 * Observer that filters the wishlist adapter to in-stock items and shows the empty message when
 * nothing is left.
 */
public final class WishlistFilterObserver implements Observer {
    public final ProductAdapter productAdapter;
    public final TextView txtNoWishlist;
    public final SpinKitView spinKit;

    @Override
    public final void onChanged(Object value) {
        List it = (List)value;
        Intrinsics.checkNotNullParameter(productAdapter, "$productAdapter");
        Intrinsics.checkNotNullParameter(txtNoWishlist, "$txtNoWishlist");
        Intrinsics.checkNotNullParameter(spinKit, "$spinKit");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        productAdapter.filterInStock(it);
        // The check reads the adapter after filtering, so a non-empty list with no stock items
        // still shows the empty message.
        if (productAdapter.getItemCount() != 0) {
            txtNoWishlist.setVisibility(View.GONE);
        } else {
            txtNoWishlist.setVisibility(View.VISIBLE);
        }

        // The spinner hides on every update, including an empty list.
        spinKit.setVisibility(View.GONE);
        Log.i("brandFilter", String.valueOf(it.size()));
    }

    public WishlistFilterObserver(ProductAdapter productAdapter, TextView txtNoWishlist, SpinKitView spinKit) {
        this.productAdapter = productAdapter;
        this.txtNoWishlist = txtNoWishlist;
        this.spinKit = spinKit;
    }
}
