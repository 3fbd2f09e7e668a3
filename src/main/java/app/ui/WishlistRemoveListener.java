/*
 * On click, checks the adapter is non-null, then calls onItemToggled on the WishlistAdapter's
 * wishInterface with the stored product's id and false, the product being fixed at construction.
 */
package app.ui;

import android.view.View;

import com.renrorel.uboayecosmetic.model.Product;

import kotlin.jvm.internal.Intrinsics;

public final class WishlistRemoveListener implements View.OnClickListener {

    public final WishlistAdapter adapter;
    public final Product product;

    public WishlistRemoveListener(WishlistAdapter adapter, Product product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.wishInterface.onItemToggled(product.getProductId(), false);
    }
}
