package app.ui;

import app.util.ToastHelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.Product;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ProductListener;
import app.util2.Session;
import kotlin.jvm.internal.Intrinsics;

/**
 * Cart rows with a tiered price, quantity, image and minus and plus buttons that report through
 * the cart listener.
 */
public final class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {
    public final ProductListener cartListener;
    /**
     * Starts empty; a null list is treated as zero rows by getItemCount.
     */
    public List<Product> products;

    public CartAdapter(Context context, ProductListener cartInterface) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cartInterface, "cartInterface");
        this.cartListener = cartInterface;
        products = new ArrayList<>();
    }

    public final void setProducts(List<Product> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cart, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new CartViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CartViewHolder cartViewHolder, int i) {
        Intrinsics.checkNotNullParameter(cartViewHolder, "holder");
        Product product = products.get(i);
        cartViewHolder.getTitleView().setText(product.getProductName());
        cartViewHolder.getBrandView().setText(product.getBrandName());

        // The shown price depends on which quantity tier the cart amount falls into.
        if (product.getQuantity() < product.getQty2()) {
            // When the base price equals the discount, only one figure is shown and the price view
            // is hidden.
            if (product.getPrice() == product.getDiscount()) {
                cartViewHolder.getPriceView().setVisibility(View.GONE);
                cartViewHolder.getDiscountView().setText(Session.INSTANCE.format(ToastHelper.toPriceValue(product.getDiscount())));
            } else {
                // Otherwise the base price and the discount are both shown, and the price view
                // must be made visible again because a recycled holder may have hidden it.
                cartViewHolder.getPriceView().setVisibility(View.VISIBLE);
                cartViewHolder.getPriceView().setText(Session.INSTANCE.format(ToastHelper.toPriceValue(product.getPrice())));
                cartViewHolder.getDiscountView().setText(Session.INSTANCE.format(ToastHelper.toPriceValue(product.getDiscount())));
            }
        } else if (product.getQty2() <= product.getQuantity() && product.getQuantity() < product.getQty3()) {
            cartViewHolder.getPriceView().setVisibility(View.GONE);
            cartViewHolder.getDiscountView().setText(Session.INSTANCE.format(ToastHelper.toPriceValue(product.getPriceTwo())));
        } else {
            cartViewHolder.getPriceView().setVisibility(View.GONE);
            cartViewHolder.getDiscountView().setText(Session.INSTANCE.format(ToastHelper.toPriceValue(product.getPriceThree())));
        }

        cartViewHolder.getQtyView().setText(String.valueOf(product.getQuantity()));

        // The image name is appended to a fixed path with no encoding, so it must already be valid
        // as a URL segment.
        RequestCreator requestCreator = Picasso.get().load(cartViewHolder.itemView.getContext().getString(R.string.api_base_url) + "uploads/products/" + product.getImgOne());
        requestCreator.fit();
        requestCreator.centerCrop();
        // The drawable is passed to the request before into(), so it applies to this load.
        requestCreator.placeholder(R.drawable.uboaye_black_white);
        requestCreator.into(cartViewHolder.getProductImage(), null);

        // Minus and plus get separate listener types; both capture the product bound at this
        // position.
        cartViewHolder.getMinusView().setOnClickListener(new CartQuantityListener(product, this));
        cartViewHolder.getPlusView().setOnClickListener(new ProductSelectListener(this, product));
    }

    public static final class CartViewHolder extends RecyclerView.ViewHolder {
        public final ImageView productImage;
        public final TextView titleView;
        public final TextView brandView;
        public final TextView priceView;
        public final TextView discountView;
        public final TextView qtyView;
        public final ImageView minusView;
        public final ImageView plusView;

        public CartViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(R.id.img_cart);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.img_cart)");
            this.productImage = (ImageView) view;
            View view2 = itemView.findViewById(R.id.txt_cartTitle);
            Intrinsics.checkNotNullExpressionValue(view2, "itemView.findViewById(R.id.txt_cartTitle)");
            this.titleView = (TextView) view2;
            View view3 = itemView.findViewById(R.id.txt_brandName);
            Intrinsics.checkNotNullExpressionValue(view3, "itemView.findViewById(R.id.txt_brandName)");
            this.brandView = (TextView) view3;
            View view4 = itemView.findViewById(R.id.txt_price);
            Intrinsics.checkNotNullExpressionValue(view4, "itemView.findViewById(R.id.txt_price)");
            this.priceView = (TextView) view4;
            View view5 = itemView.findViewById(R.id.txt_discount);
            Intrinsics.checkNotNullExpressionValue(view5, "itemView.findViewById(R.id.txt_discount)");
            this.discountView = (TextView) view5;
            View view6 = itemView.findViewById(R.id.txt_qty);
            Intrinsics.checkNotNullExpressionValue(view6, "itemView.findViewById(R.id.txt_qty)");
            this.qtyView = (TextView) view6;
            View view7 = itemView.findViewById(R.id.img_minus);
            Intrinsics.checkNotNullExpressionValue(view7, "itemView.findViewById(R.id.img_minus)");
            this.minusView = (ImageView) view7;
            View view8 = itemView.findViewById(R.id.img_plus);
            Intrinsics.checkNotNullExpressionValue(view8, "itemView.findViewById(R.id.img_plus)");
            this.plusView = (ImageView) view8;
            // The delete icon is looked up and null-checked, but no field keeps it, so it is not
            // exposed by a getter.
            View view9 = itemView.findViewById(R.id.img_delete);
            Intrinsics.checkNotNullExpressionValue(view9, "itemView.findViewById(R.id.img_delete)");
            ImageView deleteImage = (ImageView) view9;
        }

        public final ImageView getProductImage() {
            return this.productImage;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final TextView getBrandView() {
            return this.brandView;
        }

        public final TextView getPriceView() {
            return this.priceView;
        }

        public final TextView getDiscountView() {
            return this.discountView;
        }

        public final TextView getQtyView() {
            return this.qtyView;
        }

        public final ImageView getMinusView() {
            return this.minusView;
        }

        public final ImageView getPlusView() {
            return this.plusView;
        }
    }
}
