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

/**
 * Shows the products in one order with price, discount, quantity and image; the constructor
 * ignores its context.
 */
public final class OrderDetailAdapter extends RecyclerView.Adapter {
    public List<Order.OrderProduct> products;

    public OrderDetailAdapter(Context context) {
        this.products = new ArrayList();
    }

    @Override
    public int getItemCount() {
        List<Order.OrderProduct> list = this.products;
        // A null list counts as empty rather than throwing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OrderDetailViewHolder orderDetailViewHolder = (OrderDetailViewHolder) viewHolder;
        Product product = this.products.get(position).getProduct();
        orderDetailViewHolder.titleView.setText(product.getProductName());
        // With no brand the brand view is emptied, so a recycled row shows no earlier brand.
        if (product.getBrand() != null) {
            orderDetailViewHolder.brandView.setText(product.getBrand().getBrandName());
        } else {
            orderDetailViewHolder.brandView.setText("");
        }
        // When price equals discount, only one figure is shown and the price view is hidden (8 is
        // GONE); otherwise both are visible (0 is VISIBLE).
        if (product.getPrice() == product.getDiscount()) {
            orderDetailViewHolder.priceView.setVisibility(8);
            TextView textView = orderDetailViewHolder.discountView;
            Session instance = Session.INSTANCE;
            double d = ToastHelper.toDouble(product.getDiscount());
            textView.setText(instance.formatPrice(d));
        } else {
            orderDetailViewHolder.priceView.setVisibility(0);
            TextView textView2 = orderDetailViewHolder.priceView;
            Session instance2 = Session.INSTANCE;
            double priceValue = ToastHelper.toDouble(product.getPrice());
            textView2.setText(instance2.formatPrice(priceValue));
            TextView textView3 = orderDetailViewHolder.discountView;
            Session instance3 = Session.INSTANCE;
            double discountValue = ToastHelper.toDouble(product.getDiscount());
            textView3.setText(instance3.formatPrice(discountValue));
        }
        // For example, a quantity of 2 shows as "Qty: 2".
        orderDetailViewHolder.quantityView.setText("Qty: " + this.products.get(position).getQuantity());
        // Loads the product's first image by file name; a placeholder is set before the target
        // view is given.
        RequestCreator request = Picasso.get().load(orderDetailViewHolder.itemView.getContext().getString(R.string.api_base_url) + "uploads/products/" + product.getImgOne());
        request.fit();
        request.centerCrop();
        request.placeholder(R.drawable.uboaye_black_white);
        request.into(orderDetailViewHolder.imageView, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_detail, viewGroup, false);
        return new OrderDetailViewHolder(inflate);
    }

    public static final class OrderDetailViewHolder extends RecyclerView.ViewHolder {
        public final TextView brandView;
        public final TextView discountView;
        public final ImageView imageView;
        public final TextView priceView;
        public final TextView quantityView;
        public final TextView titleView;

        public OrderDetailViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.img_cart);
            this.imageView = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.txt_orderTitle);
            this.titleView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.txt_brandName);
            this.brandView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.txt_price);
            this.priceView = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.txt_discount);
            this.discountView = (TextView) findViewById5;
            View findViewById6 = view.findViewById(R.id.txt_qty);
            this.quantityView = (TextView) findViewById6;
        }
    }
}
