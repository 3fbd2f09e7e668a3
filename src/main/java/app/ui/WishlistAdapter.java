/*
 * Lists wishlist products, each with name, brand, prices, image and a filled favourite icon. Price
 * texts go through ToastHelper.toPriceValue and then Session.INSTANCE.format. When price equals
 * discount, only the discount text is shown. On every bind, the icon gets a WishlistRemoveListener
 * and the row gets a ProductDetailClickListener, each given this adapter and the bound product.
 */
package app.ui;

import app.util.ToastHelper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.Product;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.SelectionListener;
import app.util2.Session;

/**
 * The adapter uses the raw type, so onBindViewHolder casts to ProductHolder; onCreateViewHolder
 * only ever makes ProductHolder, so the cast holds.
 */
public final class WishlistAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final SelectionListener wishInterface;
    /**
     * Public and replaceable; a null list counts as zero items.
     */
    public List<Product> products;

    public WishlistAdapter(Activity activity, SelectionListener wishInterface) {
        this.products = new ArrayList();
        this.activity = activity;
        this.wishInterface = wishInterface;
    }

    @Override
    public int getItemCount() {
        List<Product> list = this.products;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_vertical, viewGroup, false);
        return new ProductHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductHolder productHolder = (ProductHolder) holder;
        Product product = this.products.get(position);
        productHolder.nameText.setText(product.getProductName());
        productHolder.brandText.setText(product.getBrandName());

        // Only show the original price when a discount applies
        if (product.getPrice() == product.getDiscount()) {
            // GONE, so the hidden price takes no space.
            productHolder.priceText.setVisibility(View.GONE);
            TextView discountView = productHolder.discountText;
            Session discountFormatter = Session.INSTANCE;
            // Each price text is built in two steps: toPriceValue turns the number into a string,
            // then Session.INSTANCE.format turns that string into the displayed text.
            String discountValue = ToastHelper.toPriceValue(product.getDiscount());
            discountView.setText(discountFormatter.format(discountValue));
        } else {
            // VISIBLE must be set here because a recycled holder may still hide the
            // price.
            productHolder.priceText.setVisibility(View.VISIBLE);
            TextView priceView = productHolder.priceText;
            Session priceFormatter = Session.INSTANCE;
            String priceValue = ToastHelper.toPriceValue(product.getPrice());
            priceView.setText(priceFormatter.format(priceValue));
            // discountText is set in both branches, so it never keeps a recycled row's old value.
            TextView discountView = productHolder.discountText;
            Session discountFormatter = Session.INSTANCE;
            String discountValue = ToastHelper.toPriceValue(product.getDiscount());
            discountView.setText(discountFormatter.format(discountValue));
        }

        // Set on every bind, so the icon is always the filled one in this list.
        productHolder.favIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_favorite_fill));
        // Both listeners are recreated on each bind, so they act on the product now in this row.
        productHolder.favIcon.setOnClickListener(new WishlistRemoveListener(this, product));
        productHolder.itemView.setOnClickListener(new ProductDetailClickListener(this, product));
        // The image URL is the base URL + "uploads/products/" + the first image's file name; the
        // image is scaled to fit, center-cropped and shows a placeholder while loading.
        RequestCreator request = Picasso.get().load(this.activity.getString(R.string.api_base_url) + "uploads/products/" + product.getImgOne());
        request.fit();
        request.centerCrop();
        request.placeholder(R.drawable.uboaye_black_white);
        request.into(productHolder.imageView, null);
    }

    public final static class ProductHolder extends RecyclerView.ViewHolder {
        public final ImageView favIcon;
        public final ImageView imageView;
        public final TextView brandText;
        public final TextView nameText;
        public final TextView priceText;
        public final TextView discountText;

        /**
         * All six views are resolved once, when the row is created.
         */
        public ProductHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.img_product);
            this.imageView = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.txt_productName);
            this.nameText = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.txt_brandName);
            this.brandText = (TextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.txt_price);
            this.priceText = (TextView) findViewById4;
            View findViewById5 = itemView.findViewById(R.id.txt_discount);
            this.discountText = (TextView) findViewById5;
            View findViewById6 = itemView.findViewById(R.id.img_fav);
            this.favIcon = (ImageView) findViewById6;
        }
    }

}
