/*
 * Raises the detail screen's shared purchase quantity by one and shows the new value.
 */
package app.product.callback;

import android.view.View;
import android.widget.TextView;

import com.renrorel.uboayecosmetic.activity.product.ProductDetailActivity;

/**
 * Increase quantity listener:
 */
public final class IncreaseQtyListener implements View.OnClickListener {

    public final ProductDetailActivity activity;
    public final TextView quantityView;

    public IncreaseQtyListener(ProductDetailActivity activity, TextView quantityView){
        this.activity = activity;
        this.quantityView = quantityView;
    }

    @Override
    public final void onClick(View v) {
        // The quantity is capped at the product's stock. For example, with stock 3 the value stops
        // at 3, and with stock 1 it never rises.
        if(activity.quantity < activity.getProduct().getStock())
            quantityView.setText(String.valueOf(++activity.quantity));
    }
}
