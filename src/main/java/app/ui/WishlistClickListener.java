/*
 * Toggles a product's favourite state from a product row. It reports the new state to the
 * adapter's wishInterface, then updates the product's wishlist marker locally. Finally it asks the
 * adapter to rebind that one row.
 */
package app.ui;

import android.view.View;

import com.renrorel.uboayecosmetic.model.Product;
import com.renrorel.uboayecosmetic.model.Wishlist;

public final class WishlistClickListener implements View.OnClickListener {
    public final Product product;
    public final ProductAdapter adapter;
    public final int position;

    public WishlistClickListener(Product product, ProductAdapter adapter, int position) {
        this.product = product;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Wishlist wishlist;
        // No wishlist entry means the product is not yet a favourite, so true is reported; an
        // existing entry reports false and is cleared.
        if (this.product.getWishlist() == null) {
            this.adapter.wishInterface.onItemToggled(this.product.getProductId(), true);
            // The checks in this package only test for non-null, so a Wishlist built with zeros is
            // enough to mark the product as favourite.
            wishlist = new Wishlist(0, 0);
        } else {
            this.adapter.wishInterface.onItemToggled(this.product.getProductId(), false);
            wishlist = null;
        }
        this.product.setWishlist(wishlist);
        Boolean payload = Boolean.FALSE;
        // Marks the one row at the position captured at bind time as changed; the FALSE payload
        // lets RecyclerView deliver a partial rebind to onBindViewHolder with payloads.
        this.adapter.notifyItemRangeChanged(this.position, 1, payload);
    }
}
