/*
 * Fills a RecyclerView with the products of one order, one row per Order.OrderProduct. Each row
 * shows the product's name, brand, price or discounted price, ordered quantity and image. The
 * public products list is the only data source; it starts empty, and a null list counts as zero
 * rows. Views are looked up once in OrderDetailViewHolder and refreshed on every bind, and images
 * load through Picasso from the products upload folder under the API base URL.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.Order;
import com.renrorel.uboayecosmetic.model.Product;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.util2.Session;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public final class OrderDetailAdapter extends RecyclerView.Adapter {
    /**
     * This list is public and not final, so it can be swapped; after it changes, a notify call is
     * needed before the rows redraw.
     */
    public List<Order.OrderProduct> products;

    public OrderDetailAdapter(Context context) {
        this.products = new ArrayList();
    }

    @Override
    public int getItemCount() {
        List<Order.OrderProduct> list = this.products;
        // Null counts as zero rows, so clearing the list to null doesn't break layout.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OrderDetailViewHolder holder = (OrderDetailViewHolder) viewHolder;
        // getProduct is used without a null check, so each OrderProduct must carry a product.
        Product product = this.products.get(position).getProduct();
        holder.titleView.setText(product.getProductName());
        // With no brand the brand view is emptied, so a recycled row shows no earlier brand.
        if (product.getBrand() != null) {
            holder.brandView.setText(product.getBrand().getBrandName());
        } else {
            holder.brandView.setText("");
        }
        // When price equals discount, only one figure is shown and the price view is hidden;
        // otherwise both are visible.
        if (product.getPrice() == product.getDiscount()) {
            holder.priceView.setVisibility(View.GONE);
            TextView discountView = holder.discountView;
            Session discountFormatter = Session.INSTANCE;
            double discountValue = ToastHelper.toDouble(product.getDiscount());
            discountView.setText(discountFormatter.formatPrice(discountValue));
        } else {
            // The price view is reset to VISIBLE because a recycled holder may have had it hidden
            // by an earlier bind where price equalled discount.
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
        // The quantity comes from the OrderProduct, not the Product, so it is the amount ordered.
        // For example, a quantity of 2 shows "Qty: 2".
        holder.quantityView.setText("Qty: " + this.products.get(position).getQuantity());
        // The URL is the api_base_url string, then "uploads/products/", then the product's first
        // image name, so the base string must end in a slash for the path to join.
        RequestCreator request = Picasso.get().load(holder.itemView.getContext().getString(R.string.api_base_url) + "uploads/products/" + product.getImgOne());
        // fit and centerCrop scale the image to fill the ImageView's measured size and crop the
        // overflow; the placeholder shows while the image loads.
        request.fit();
        request.centerCrop();
        request.placeholder(R.drawable.uboaye_black_white);
        // No callback is passed, so success or failure of the load is not observed here.
        request.into(holder.imageView, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so that the layout's params apply.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_detail, viewGroup, false);
        return new OrderDetailViewHolder(itemView);
    }

    /**
     * Finds the six row views once at creation, so binds avoid repeated findViewById calls. The
     * casts fail if the ids in item_order_detail belong to views of other types.
     */
    public static final class OrderDetailViewHolder extends RecyclerView.ViewHolder {
        public final TextView brandView;
        public final TextView discountView;
        public final ImageView imageView;
        public final TextView priceView;
        public final TextView quantityView;
        public final TextView titleView;

        public OrderDetailViewHolder(View view) {
            super(view);
            View imageView = view.findViewById(R.id.img_cart);
            this.imageView = (ImageView) imageView;
            View titleView = view.findViewById(R.id.txt_orderTitle);
            this.titleView = (TextView) titleView;
            View brandView = view.findViewById(R.id.txt_brandName);
            this.brandView = (TextView) brandView;
            View priceView = view.findViewById(R.id.txt_price);
            this.priceView = (TextView) priceView;
            View discountView = view.findViewById(R.id.txt_discount);
            this.discountView = (TextView) discountView;
            View quantityView = view.findViewById(R.id.txt_qty);
            this.quantityView = (TextView) quantityView;
        }
    }
}
