package app.listeners;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.util2.PriceFormatter;

import com.renrorel.uboayecosmetic.fragment.CartFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observes the cart total and writes the item total, the tax and the grand total into the three
 * views.
 */
public final class CartTotalsObserver implements Observer {
    public final CartFragment fragment;
    public final TextView taxText;
    public final TextView totalCostText;
    public final TextView totalItemsText;

    public CartTotalsObserver(TextView txtTotalItems, TextView txtTax, TextView txtTotalCost, CartFragment fragment) {
        this.totalItemsText = txtTotalItems;
        this.taxText = txtTax;
        this.totalCostText = txtTotalCost;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TextView txtTotalItems = this.totalItemsText;
        TextView txtTax = this.taxText;
        TextView txtTotalCost = this.totalCostText;
        CartFragment this$0 = this.fragment;
        Integer num = (Integer) obj;
        int i = CartFragment.ZERO;
        Intrinsics.checkNotNullParameter(txtTotalItems, "$txtTotalItems");
        Intrinsics.checkNotNullParameter(txtTax, "$txtTax");
        Intrinsics.checkNotNullParameter(txtTotalCost, "$txtTotalCost");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null total shows zero in all three views and leaves itemsTotal unchanged.
        if (num == null) {
            txtTotalItems.setText("Ks 0");
            txtTax.setText("Ks 0");
            txtTotalCost.setText("Ks 0");
            return;
        }
        // CartCheckoutListener sends itemsTotal as the "total" extra, so it holds the sum before tax.
        this$0.itemsTotal = num;
        txtTotalItems.setText(PriceFormatter.INSTANCE.formatPrice(num.intValue()));
        // Tax is taxRate times the total, rounded by Math.round. For example, taxRate 0.05 and a
        // total of 10000 give 500.0 before that call. The grand total adds the same tax value.
        txtTax.setText(PriceFormatter.INSTANCE.formatPrice(Math.round(this$0.taxRate * num.intValue())));
        int intValue = num.intValue();
        txtTotalCost.setText(PriceFormatter.INSTANCE.formatPrice(intValue + Math.round(this$0.taxRate * num.intValue())));
    }
}
