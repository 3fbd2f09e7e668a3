/*
 * Keeps the cart views in step with the cart's product list. Each emission replaces the adapter's
 * products, switches between the empty-cart text and the checkout layout, and logs the list under
 * cartList. The three views are captured at construction, so the observer only ever updates those
 * instances.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.CartAdapter;

import app.util.ErrorLogger;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CartListObserver implements Observer {
    public final CartAdapter cartAdapter;
    public final TextView emptyCartText;
    public final LinearLayout checkoutLayout;

    public CartListObserver(CartAdapter cartAdapter, TextView txtNoCart, LinearLayout layoutCheckOut) {
        this.cartAdapter = cartAdapter;
        this.emptyCartText = txtNoCart;
        this.checkoutLayout = layoutCheckOut;
    }

    @Override
    public final void onChanged(Object obj) {
        List products = (List) obj;
        Intrinsics.checkNotNullParameter(cartAdapter, "$cartAdapter");
        Intrinsics.checkNotNullParameter(emptyCartText, "$txtNoCart");
        Intrinsics.checkNotNullParameter(checkoutLayout, "$layoutCheckOut");
        // A null emission throws NullPointerException here, before the adapter is touched.
        Intrinsics.checkNotNullExpressionValue(products, "it");
        // The adapter receives the list before visibility is decided, so the adapter and the two
        // views always reflect the same emission.
        cartAdapter.setProducts(products);
        // An empty list shows the empty-cart text and hides the checkout layout.
        if (!products.isEmpty()) {
            // Exactly one of the two views is shown.
            emptyCartText.setVisibility(View.GONE);
            checkoutLayout.setVisibility(View.VISIBLE);
        } else {
            emptyCartText.setVisibility(View.VISIBLE);
            checkoutLayout.setVisibility(View.GONE);
        }
        ErrorLogger.logList(products, "cartList");
    }
}
