/*
 * Shows the cart as rows of image, title, brand, price and quantity with minus and plus buttons.
 * setProducts swaps in a new product list and redraws every row. onBindViewHolder then picks one
 * of three quantity tiers to decide which price is shown, loads the product image from the API's
 * products upload folder, and attaches click listeners to the minus and plus buttons built from
 * the row's product and this adapter. The ProductListener given to the constructor is kept in the
 * public cartListener field.
 */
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

public final class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {
    public final ProductListener cartListener;
    /**
     * A null list, which setProducts accepts, is counted as zero rows.
     */
    public List<Product> products;

    public CartAdapter(Context context, ProductListener cartInterface) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cartInterface, "cartInterface");
        this.cartListener = cartInterface;
        products = new ArrayList<>();
    }

    /**
     * Keeps the passed list by reference rather than copying it, then notifyDataSetChanged rebinds
     * every visible row, so later edits to that list show only after another notify.
     */
    public final void setProducts(List<Product> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cart, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new CartViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CartViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Product product = products.get(position);
        holder.getTitleView().setText(product.getProductName());
        holder.getBrandView().setText(product.getBrandName());

        // The shown price depends on which quantity tier the cart amount falls into.
        if (product.getQuantity() < product.getQty2()) {
            if (product.getPrice() == product.getDiscount()) {
                holder.getPriceView().setVisibility(View.GONE);
                holder.getDiscountView().setText(Session.INSTANCE.format(ToastHelper.toPriceValue(product.getDiscount())));
            } else {
                // Making priceView visible again is needed because holders are reused; a row
                // hidden for an earlier product would otherwise stay GONE.
                holder.getPriceView().setVisibility(View.VISIBLE);
                holder.getPriceView().setText(Session.INSTANCE.format(ToastHelper.toPriceValue(product.getPrice())));
                holder.getDiscountView().setText(Session.INSTANCE.format(ToastHelper.toPriceValue(product.getDiscount())));
            }
        } else if (product.getQty2() <= product.getQuantity() && product.getQuantity() < product.getQty3()) {
            holder.getPriceView().setVisibility(View.GONE);
            holder.getDiscountView().setText(Session.INSTANCE.format(ToastHelper.toPriceValue(product.getPriceTwo())));
        } else {
            holder.getPriceView().setVisibility(View.GONE);
            holder.getDiscountView().setText(Session.INSTANCE.format(ToastHelper.toPriceValue(product.getPriceThree())));
        }

        holder.getQtyView().setText(String.valueOf(product.getQuantity()));

        // The image URL is the api_base_url string resource followed by uploads/products/ and the
        // product's first image name. fit scales to the view's measured size and centerCrop fills
        // it, with the placeholder shown until loading ends. The null callback means load results
        // are not observed.
        RequestCreator requestCreator = Picasso.get().load(holder.itemView.getContext().getString(R.string.api_base_url) + "uploads/products/" + product.getImgOne());
        requestCreator.fit();
        requestCreator.centerCrop();
        requestCreator.placeholder(R.drawable.uboaye_black_white);
        requestCreator.into(holder.getProductImage(), null);

        // Both button listeners are rebuilt on each bind, so a reused holder acts on the product
        // it currently shows.
        holder.getMinusView().setOnClickListener(new CartQuantityListener(product, this));
        holder.getPlusView().setOnClickListener(new ProductSelectListener(this, product));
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

        /**
         * Views are found once per inflated row so binding only sets values; a missing id fails at
         * once with a NullPointerException naming the lookup.
         */
        public CartViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View productImage = itemView.findViewById(R.id.img_cart);
            Intrinsics.checkNotNullExpressionValue(productImage, "itemView.findViewById(R.id.img_cart)");
            this.productImage = (ImageView) productImage;
            View titleView = itemView.findViewById(R.id.txt_cartTitle);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.txt_cartTitle)");
            this.titleView = (TextView) titleView;
            View brandView = itemView.findViewById(R.id.txt_brandName);
            Intrinsics.checkNotNullExpressionValue(brandView, "itemView.findViewById(R.id.txt_brandName)");
            this.brandView = (TextView) brandView;
            View priceView = itemView.findViewById(R.id.txt_price);
            Intrinsics.checkNotNullExpressionValue(priceView, "itemView.findViewById(R.id.txt_price)");
            this.priceView = (TextView) priceView;
            View discountView = itemView.findViewById(R.id.txt_discount);
            Intrinsics.checkNotNullExpressionValue(discountView, "itemView.findViewById(R.id.txt_discount)");
            this.discountView = (TextView) discountView;
            View qtyView = itemView.findViewById(R.id.txt_qty);
            Intrinsics.checkNotNullExpressionValue(qtyView, "itemView.findViewById(R.id.txt_qty)");
            this.qtyView = (TextView) qtyView;
            View minusView = itemView.findViewById(R.id.img_minus);
            Intrinsics.checkNotNullExpressionValue(minusView, "itemView.findViewById(R.id.img_minus)");
            this.minusView = (ImageView) minusView;
            View plusView = itemView.findViewById(R.id.img_plus);
            Intrinsics.checkNotNullExpressionValue(plusView, "itemView.findViewById(R.id.img_plus)");
            this.plusView = (ImageView) plusView;
            View deleteView = itemView.findViewById(R.id.img_delete);
            Intrinsics.checkNotNullExpressionValue(deleteView, "itemView.findViewById(R.id.img_delete)");
            ImageView deleteImage = (ImageView) deleteView;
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
