/*
 * Handles the decrease control of a cart row. Above quantity 1 it asks the adapter's cartListener
 * to decrease the quantity; at 1 or any lower value it removes the product by id instead.
 */
package app.ui;

import android.view.View;

import com.renrorel.uboayecosmetic.model.Product;

public final class CartQuantityListener implements View.OnClickListener {
    public final Product product;
    public final CartAdapter adapter;

    public CartQuantityListener(Product product, CartAdapter adapter) {
        this.product = product;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        if (product.getQuantity() > 1) {
            adapter.cartListener.decreaseQuantity(product);
        } else {
            adapter.cartListener.removeProduct(product.getProductId());
        }
    }
}
