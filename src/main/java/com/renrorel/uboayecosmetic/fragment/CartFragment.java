/*
 * Shows the cart from CartViewModel. One observer gets the adapter, the empty-cart text and the
 * checkout layout; another gets the total views and this fragment. The adapter is given this
 * fragment as its ProductListener. Plus and minus taps then come back here, and the qty2 and qty3
 * tier bounds choose which view-model update runs; removal goes straight to the view model by
 * product id.
 */
package com.renrorel.uboayecosmetic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.Product;

import app.callbacks.ProductListener;
import app.listeners.CartBackListener;
import app.listeners.CartCheckoutListener;
import app.listeners.CartListObserver;
import app.listeners.CartTotalsObserver;
import app.listeners.NotificationBadgeListener;
import app.ui.CartAdapter;
import app.util2.Session;
import app.viewmodel.CartViewModel;

/**
 * The cart tab: the lines of the local cart at the price of the tier each quantity reaches, the
 * totals with tax, and checkout.
 */
public final class CartFragment extends Fragment implements ProductListener {

    public CartViewModel viewModel;
    /** The cart total before tax, as CartTotalsObserver last saw it. */
    public int itemsTotal;
    /**
     * A fraction, as the session returns it. The tax label shows it times 100, cut to an int: 0.05
     * shows 5% and 0.075 shows 7%.
     */
    public float taxRate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cart, container, false);

        viewModel = new ViewModelProvider(this).get(CartViewModel.class);
        // Read once each time the view is created, so a rate changed in the session appears here
        // only after the view is rebuilt.
        taxRate = Session.INSTANCE.getTaxRate();

        TextView txtNotiBadge = v.findViewById(R.id.txt_notiBadge);
        // The badge's first state comes from the session flag. The notification listener is given
        // the badge view along with this fragment.
        txtNotiBadge.setVisibility(Session.INSTANCE.hasUnreadNotifications() ? View.VISIBLE : View.INVISIBLE);
        v.findViewById(R.id.img_notification).setOnClickListener(new NotificationBadgeListener(txtNotiBadge, this));
        v.findViewById(R.id.img_back).setOnClickListener(new CartBackListener(this));
        v.findViewById(R.id.btn_checkout).setOnClickListener(new CartCheckoutListener(this));

        ((TextView) v.findViewById(R.id.txt_taxName)).setText(getString(R.string.government_tax) + "(" + ((int) (taxRate * 100)) + "%)");

        CartAdapter cartAdapter = new CartAdapter(requireContext(), this);
        ((RecyclerView) v.findViewById(R.id.recycler)).setAdapter(cartAdapter);

        TextView txtNoCart = v.findViewById(R.id.txt_noCart);
        LinearLayout layoutCheckOut = v.findViewById(R.id.layout_checkOut);
        // Both observers are tied to the view's lifecycle, so a rebuilt view does not keep
        // observers that write into dropped views.
        viewModel.productList.observe(getViewLifecycleOwner(), new CartListObserver(cartAdapter, txtNoCart, layoutCheckOut));
        viewModel.getTotal().observe(getViewLifecycleOwner(), new CartTotalsObserver(
                v.findViewById(R.id.txt_totalItems), v.findViewById(R.id.txt_tax), v.findViewById(R.id.txt_totalCost), this));
        return v;
    }

    /** Plus: one more, priced at the tier the new quantity reaches; the statement stops at stock. */
    @Override
    public void onProductSelected(Product product) {
        // The tier is picked from the quantity after the change. Example: with qty2 = 6 and qty3 =
        // 12, quantity 2 becomes 3, below 6, so the base update runs. Quantity 5 becomes 6, not
        // below 6 but below 12, so the tier-two update runs. Quantity 11 becomes 12, so tier three
        // runs. The product object itself is not changed here.
        int quantity = product.getQuantity() + 1;
        if (quantity < product.getQty2()) {
            viewModel.increaseQuantity(product.getProductId());
        } else if (quantity < product.getQty3()) {
            viewModel.increaseQuantityPriceTwo(product.getProductId());
        } else {
            viewModel.increaseQuantityPriceThree(product.getProductId());
        }
    }

    /** Minus: one fewer, priced at the tier the new quantity falls into. */
    @Override
    public void decreaseQuantity(Product product) {
        // The same bounds apply to the new, lower quantity. With qty2 = 6 and qty3 = 12, going
        // from 12 to 11 picks tier two, and going from 6 to 5 picks the base price.
        int quantity = product.getQuantity() - 1;
        if (quantity < product.getQty2()) {
            viewModel.decreaseQuantity(product.getProductId());
        } else if (quantity < product.getQty3()) {
            viewModel.decreaseQuantityPriceTwo(product.getProductId());
        } else {
            viewModel.decreaseQuantityPriceThree(product.getProductId());
        }
    }

    @Override
    public void removeProduct(int productId) {
        // Removal is by product id alone, so the tier bounds play no part here.
        viewModel.deleteProduct(productId);
    }
}
