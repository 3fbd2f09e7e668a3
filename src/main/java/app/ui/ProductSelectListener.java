/*
 * Passes a click on a cart row to the adapter's cartListener through onProductSelected, with the
 * Product that was bound when this listener was made.
 */
package app.ui;

import android.view.View;

import com.renrorel.uboayecosmetic.model.Product;

public final class ProductSelectListener implements View.OnClickListener {
    public final CartAdapter adapter;
    public final Product product;

    public ProductSelectListener(CartAdapter adapter, Product product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        adapter.cartListener.onProductSelected(product);
    }
}
