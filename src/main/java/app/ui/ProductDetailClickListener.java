package app.ui;

import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.product.ProductDetailActivity;
import com.renrorel.uboayecosmetic.model.Product;

import app.util2.Session;

/**
 * Opens details from ProductAdapter2, whose items are all favourites.
 */
public final class ProductDetailClickListener implements View.OnClickListener {
    public final ProductAdapter2 owner;
    public final Product product;

    public ProductDetailClickListener(ProductAdapter2 adapter, Product product) {
        this.owner = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.owner.activity, ProductDetailActivity.class);
        Session priceFormatter = Session.INSTANCE;
        intent.putExtra("product_id", this.product.getProductId());
        intent.putExtra("product_name", this.product.getProductName());
        // The brand comes from the model here, unlike ProductClickListener, which reads the row's
        // text.
        intent.putExtra("brand_name", this.product.getBrandName());
        intent.putExtra("price", this.product.getPrice());
        intent.putExtra("discount", this.product.getDiscount());
        intent.putExtra("desc", this.product.getDesc());
        intent.putExtra("stock", this.product.getStock());
        intent.putExtra("img_one", this.product.getImgOne());
        intent.putExtra("img_two", this.product.getImgTwo());
        intent.putExtra("img_three", this.product.getImgThree());
        // Always "fav", since this adapter only shows wished products.
        intent.putExtra("fav", "fav");
        // The fixed code 22 matches the other product-list launches.
        this.owner.activity.startActivityForResult(intent, 22);
    }
}
