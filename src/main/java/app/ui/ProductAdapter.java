package app.ui;

import android.app.Activity;
import android.util.Log;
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

import app.callbacks.SelectionListener;
import app.util2.Session;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Product grid or list with price, discount, a wishlist toggle and an image; it can be limited to
 * in-stock items.
 */
public final class ProductAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public List<Product> inStockProducts;
    public boolean isVertical;
    public final boolean showWishlist;
    public final int viewType;
    public final SelectionListener wishInterface;
    public List<Product> products;
    public final int requestCode = 22;
    public final int verticalViewType = 1;

    public ProductAdapter(Activity activity, int viewType, SelectionListener selectionListener, boolean showWishlist) {
        this.activity = activity;
        this.viewType = viewType;
        this.wishInterface = selectionListener;
        this.showWishlist = showWishlist;
        this.products = new ArrayList();
        this.inStockProducts = new ArrayList();
        this.isVertical = true;
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only decides the layout when the constructor's viewType is not 0; see
        // onCreateViewHolder.
        return this.isVertical ? this.verticalViewType : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder) viewHolder;
        Product product = this.products.get(position);
        productViewHolder.nameView.setText(product.getProductName());
        if (product.getBrand() != null) {
            productViewHolder.brandView.setText(product.getBrand().getBrandName());
        } else {
            productViewHolder.brandView.setText("");
        }
        // Equal price and discount means no markdown, so only one figure is shown and the price
        // view is hidden.
        if (product.getPrice() == product.getDiscount()) {
            productViewHolder.priceView.setVisibility(8);
            TextView textView = productViewHolder.discountView;
            Session instance = Session.INSTANCE;
            double d = ToastHelper.toDouble(product.getDiscount());
            textView.setText(instance.formatPrice(d));
        } else {
            productViewHolder.priceView.setVisibility(0);
            TextView textView2 = productViewHolder.priceView;
            Session instance2 = Session.INSTANCE;
            double priceValue = ToastHelper.toDouble(product.getPrice());
            textView2.setText(instance2.formatPrice(priceValue));
            TextView textView3 = productViewHolder.discountView;
            Session instance3 = Session.INSTANCE;
            double discountValue = ToastHelper.toDouble(product.getDiscount());
            textView3.setText(instance3.formatPrice(discountValue));
        }
        if (this.showWishlist) {
            ToastHelper.show(productViewHolder.favView);
        } else {
            // 4 is INVISIBLE, so the heart keeps its space and rows line up whether or not the
            // wishlist is shown.
            productViewHolder.favView.setVisibility(4);
        }
        // Any non-null wishlist entry counts as favourited.
        if (product.getWishlist() != null) {
            productViewHolder.favView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_favorite_fill));
        } else {
            productViewHolder.favView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_favorite_border));
        }
        // The position is captured at bind time, so it goes stale if items move without a rebind.
        productViewHolder.favView.setOnClickListener(new WishlistClickListener(product, this, position));
        productViewHolder.itemView.setOnClickListener(new ProductClickListener(this, product, productViewHolder));
        RequestCreator request = Picasso.get().load(this.activity.getString(R.string.api_base_url) + "uploads/products/" + product.getImgOne());
        request.fit();
        request.centerCrop();
        request.placeholder(R.drawable.uboaye_black_white);
        request.into(productViewHolder.imageView, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // A constructor viewType of 0 always uses the horizontal layout and ignores the per-item
        // type.
        if (this.viewType == 0) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_horizontal, viewGroup, false);
            return new ProductViewHolder(inflate);
        } else if (type == this.verticalViewType) {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_vertical, viewGroup, false);
            return new ProductViewHolder(inflate2);
        } else {
            View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_list_vertical, viewGroup, false);
            return new ProductViewHolder(inflate3);
        }
    }

    /**
     * Rebuilds products from the given list, keeping only items with stock above zero; an empty
     * input clears the adapter.
     */
    public final void filterInStock(List<Product> list) {
        this.inStockProducts.clear();
        for (Product product : list) {
            if (product.getStock() > 0) {
                this.inStockProducts.add(product);
                Log.d("devtag", String.valueOf(product.getStock()));
            }
        }
        // products is replaced from inStockProducts and not aliased to it, so the next clear()
        // does not empty the shown list.
        this.products = new ArrayList<>(this.inStockProducts);
        notifyDataSetChanged();
    }

    public static final class ProductViewHolder extends RecyclerView.ViewHolder {
        public final TextView brandView;
        public final TextView discountView;
        public final ImageView favView;
        public final ImageView imageView;
        public final TextView nameView;
        public final TextView priceView;

        public ProductViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.img_product);
            this.imageView = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.txt_productName);
            this.nameView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.txt_brandName);
            this.brandView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.txt_price);
            this.priceView = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.txt_discount);
            this.discountView = (TextView) findViewById5;
            View findViewById6 = view.findViewById(R.id.img_fav);
            this.favView = (ImageView) findViewById6;
        }
    }
}
