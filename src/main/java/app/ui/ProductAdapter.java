/*
 * Shows products in a RecyclerView as horizontal cards or vertical rows, with name, brand, prices,
 * a wishlist heart and a Picasso-loaded image, and can narrow its data to products in stock. The
 * layout depends on the viewType chosen at construction and, when that is not 0, on isVertical,
 * which getItemViewType reports for every position. Each bind attaches a WishlistClickListener to
 * the heart and a ProductClickListener to the whole row, and both listeners receive this adapter.
 */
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

public final class ProductAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * A working buffer that filterInStock refills. products receives a new ArrayList copied from
     * it, so a later filter call does not change the list already shown.
     */
    public List<Product> inStockProducts;
    /**
     * Read only when viewType is not 0. After toggling it, a notify call is needed so the rows are
     * recreated with the other layout.
     */
    public boolean isVertical;
    public final boolean showWishlist;
    /**
     * A value of 0 selects the horizontal card layout for every row and ignores isVertical; any
     * other value lets isVertical choose between the two vertical layouts.
     */
    public final int viewType;
    public final SelectionListener wishInterface;
    public List<Product> products;
    public final int requestCode = 22;
    /**
     * The type reported while isVertical is true; 0 is reported otherwise.
     */
    public final int verticalViewType = 1;

    public ProductAdapter(Activity activity, int viewType, SelectionListener wishInterface, boolean showWishlist) {
        this.activity = activity;
        this.viewType = viewType;
        this.wishInterface = wishInterface;
        this.showWishlist = showWishlist;
        this.products = new ArrayList();
        this.inStockProducts = new ArrayList();
        // Vertical by default, so with a non-zero viewType the rows start in
        // item_product_vertical.
        this.isVertical = true;
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so products must not be set to null.
        return this.products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so the whole list switches layout together. For
        // example, isVertical true gives 1 for every row.
        return this.isVertical ? this.verticalViewType : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProductViewHolder holder = (ProductViewHolder) viewHolder;
        Product product = this.products.get(position);
        holder.nameView.setText(product.getProductName());
        if (product.getBrand() != null) {
            holder.brandView.setText(product.getBrand().getBrandName());
        } else {
            holder.brandView.setText("");
        }
        // Equal values hide the original price. For example, price 50 with discount 50 shows only
        // the formatted 50 in discountView.
        if (product.getPrice() == product.getDiscount()) {
            holder.priceView.setVisibility(View.GONE);
            TextView discountView = holder.discountView;
            Session discountFormatter = Session.INSTANCE;
            double discountValue = ToastHelper.toDouble(product.getDiscount());
            discountView.setText(discountFormatter.formatPrice(discountValue));
        } else {
            // Reset to VISIBLE so a recycled row that earlier hid its price shows it again.
            holder.priceView.setVisibility(View.VISIBLE);
            TextView priceView = holder.priceView;
            Session priceFormatter = Session.INSTANCE;
            double priceValue = ToastHelper.toDouble(product.getPrice());
            priceView.setText(priceFormatter.formatPrice(priceValue));
            TextView discountView = holder.discountView;
            Session discountFormatter = Session.INSTANCE;
            double discountValue = ToastHelper.toDouble(product.getDiscount());
            discountView.setText(discountFormatter.formatPrice(discountValue));
        }
        // showWishlist is fixed at construction, so every row of one adapter either has favView
        // passed to ToastHelper.show or has the heart hidden.
        if (this.showWishlist) {
            ToastHelper.show(holder.favView);
        } else {
            // INVISIBLE, so the heart keeps its space and rows line up whether or not the
            // wishlist is shown.
            holder.favView.setVisibility(View.INVISIBLE);
        }
        // A non-null wishlist entry gives the filled heart, and anything else gives the outline.
        // Both branches set a drawable, so a recycled row does not keep the other product's state.
        if (product.getWishlist() != null) {
            holder.favView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_favorite_fill));
        } else {
            holder.favView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_favorite_border));
        }
        // The listener receives the product and the position at bind time; rebinding after a list
        // change keeps that position current.
        holder.favView.setOnClickListener(new WishlistClickListener(product, this, position));
        // Recreated on each bind so the click targets the product now shown in this holder.
        holder.itemView.setOnClickListener(new ProductClickListener(this, product, holder));
        // The image URL is the api_base_url string from the activity, then "uploads/products/",
        // then the product's first image name.
        RequestCreator request = Picasso.get().load(this.activity.getString(R.string.api_base_url) + "uploads/products/" + product.getImgOne());
        request.fit();
        request.centerCrop();
        request.placeholder(R.drawable.uboaye_black_white);
        request.into(holder.imageView, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // viewType is the constructor value, and type is the value from getItemViewType. A
        // constructor value of 0 always gives item_product_horizontal. Otherwise type 1 gives
        // item_product_vertical, and type 0 gives item_product_list_vertical.
        if (this.viewType == 0) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_horizontal, viewGroup, false);
            return new ProductViewHolder(itemView);
        } else if (type == this.verticalViewType) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_vertical, viewGroup, false);
            return new ProductViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_list_vertical, viewGroup, false);
            return new ProductViewHolder(itemView);
        }
    }

    /**
     * Replaces the shown list with the products whose stock is above 0, keeping their order, then
     * redraws every row. For example, stocks 3, 0 and 5 leave two rows, and an empty list or
     * all-zero stock leaves none. The argument must not be null; it may be the products list
     * itself, because that list is only read before products is reassigned.
     */
    public final void filterInStock(List<Product> list) {
        this.inStockProducts.clear();
        for (Product product : list) {
            if (product.getStock() > 0) {
                this.inStockProducts.add(product);
                Log.d("devtag", String.valueOf(product.getStock()));
            }
        }
        this.products = new ArrayList<>(this.inStockProducts);
        // notifyDataSetChanged is used because the whole list may change and no per-item
        // difference is computed.
        notifyDataSetChanged();
    }

    /**
     * All three item layouts need img_fav and the other ids, because every layout uses this holder
     * and onBindViewHolder uses each view without null checks.
     */
    public static final class ProductViewHolder extends RecyclerView.ViewHolder {
        public final TextView brandView;
        public final TextView discountView;
        public final ImageView favView;
        public final ImageView imageView;
        public final TextView nameView;
        public final TextView priceView;

        public ProductViewHolder(View view) {
            super(view);
            View imageView = view.findViewById(R.id.img_product);
            this.imageView = (ImageView) imageView;
            View nameView = view.findViewById(R.id.txt_productName);
            this.nameView = (TextView) nameView;
            View brandView = view.findViewById(R.id.txt_brandName);
            this.brandView = (TextView) brandView;
            View priceView = view.findViewById(R.id.txt_price);
            this.priceView = (TextView) priceView;
            View discountView = view.findViewById(R.id.txt_discount);
            this.discountView = (TextView) discountView;
            View favView = view.findViewById(R.id.img_fav);
            this.favView = (ImageView) favView;
        }
    }
}
