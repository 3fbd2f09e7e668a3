package app.ui;

import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.product.ProductDetailActivity;
import com.renrorel.uboayecosmetic.model.Product;

import app.util2.Session;

/**
 * Opens product details and sends the result back to the adapter's activity.
 */
public final class ProductClickListener implements View.OnClickListener {
    public final ProductAdapter adapter;
    public final Product product;
    public final ProductAdapter.ProductViewHolder holder;

    public ProductClickListener(ProductAdapter productAdapter, Product product, ProductAdapter.ProductViewHolder productViewHolder) {
        this.adapter = productAdapter;
        this.product = product;
        this.holder = productViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, ProductDetailActivity.class);
        Session priceFormatter = Session.INSTANCE;
        intent.putExtra("product_id", this.product.getProductId());
        intent.putExtra("product_name", this.product.getProductName());
        // The brand comes from the row's text view, not from the product, so it matches what is
        // shown.
        intent.putExtra("brand_name", this.holder.brandView.getText());
        intent.putExtra("price", this.product.getPrice());
        intent.putExtra("discount", this.product.getDiscount());
        intent.putExtra("desc", this.product.getDesc());
        intent.putExtra("stock", this.product.getStock());
        intent.putExtra("img_one", this.product.getImgOne());
        intent.putExtra("img_two", this.product.getImgTwo());
        intent.putExtra("img_three", this.product.getImgThree());
        // "fav" marks a wished product; an empty string means not wished.
        if (this.product.getWishlist() != null) {
            intent.putExtra("fav", "fav");
        } else {
            intent.putExtra("fav", "");
        }
        // The request code comes from the adapter, so each screen can tell its detail results
        // apart.
        this.adapter.activity.startActivityForResult(intent, this.adapter.requestCode);
    }
}
