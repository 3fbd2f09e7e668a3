package app.listeners;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.util2.Session;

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
        Integer total = (Integer) obj;
        Intrinsics.checkNotNullParameter(totalItemsText, "$txtTotalItems");
        Intrinsics.checkNotNullParameter(taxText, "$txtTax");
        Intrinsics.checkNotNullParameter(totalCostText, "$txtTotalCost");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null total shows zero in all three views and leaves itemsTotal unchanged.
        if (total == null) {
            totalItemsText.setText("Ks 0");
            taxText.setText("Ks 0");
            totalCostText.setText("Ks 0");
            return;
        }
        // CartCheckoutListener sends itemsTotal as the "total" extra, so it holds the sum before tax.
        fragment.itemsTotal = total;
        totalItemsText.setText(Session.INSTANCE.formatPrice(total.intValue()));
        // Tax is taxRate times the total, rounded by Math.round. For example, taxRate 0.05 and a
        // total of 10000 give 500.0 before that call. The grand total adds the same tax value.
        taxText.setText(Session.INSTANCE.formatPrice(Math.round(fragment.taxRate * total.intValue())));
        totalCostText.setText(Session.INSTANCE.formatPrice(total.intValue() + Math.round(fragment.taxRate * total.intValue())));
    }
}
