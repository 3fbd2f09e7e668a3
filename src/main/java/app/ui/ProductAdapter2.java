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
 * Vertical product list where each item is shown as a favourite (the filled icon is always set).
 */
public final class ProductAdapter2 extends RecyclerView.Adapter {

    public final Activity activity;
    public final SelectionListener wishInterface;
    public List<Product> products;

    public ProductAdapter2(Activity activity, SelectionListener selectionListener) {
        this.products = new ArrayList();
        this.activity = activity;
        this.wishInterface = selectionListener;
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
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_vertical, viewGroup, false);
        return new ProductHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductHolder productHolder = (ProductHolder) holder;
        Product product = this.products.get(position);
        productHolder.nameText.setText(product.getProductName());
        productHolder.brandText.setText(product.getBrandName());

        // Only show the original price when a discount applies
        if (product.getPrice() == product.getDiscount()) {
            // 8 is View.GONE, so the hidden price takes no space.
            productHolder.priceText.setVisibility(8);
            TextView textView = productHolder.discountText;
            Session priceFormatter = Session.INSTANCE;
            String format = ToastHelper.toPriceValue(product.getDiscount());
            textView.setText(priceFormatter.format(format));
        } else {
            // 0 is View.VISIBLE. It must be set here because a recycled holder may still hide the
            // price.
            productHolder.priceText.setVisibility(0);
            TextView textView2 = productHolder.priceText;
            Session priceFormatter2 = Session.INSTANCE;
            String format2 = ToastHelper.toPriceValue(product.getPrice());
            textView2.setText(priceFormatter2.format(format2));
            TextView textView3 = productHolder.discountText;
            Session priceFormatter3 = Session.INSTANCE;
            String format3 = ToastHelper.toPriceValue(product.getDiscount());
            textView3.setText(priceFormatter3.format(format3));
        }

        // The fav icon is always filled here, unlike ProductAdapter, which checks the wishlist.
        productHolder.favIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_favorite_fill));
        productHolder.favIcon.setOnClickListener(new ProductClickListener2(this, product));
        productHolder.itemView.setOnClickListener(new ProductDetailClickListener(this, product));
        // The image URL is the products upload folder plus the first image name.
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
