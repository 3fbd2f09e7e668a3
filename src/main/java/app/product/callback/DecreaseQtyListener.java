/*
 * Lowers the detail screen's shared purchase quantity by one and shows the new value.
 */
package app.product.callback;

import android.view.View;
import android.widget.TextView;

import com.renrorel.uboayecosmetic.activity.product.ProductDetailActivity;

/**
 * Decrease quantity listener:
 */
public final class DecreaseQtyListener implements View.OnClickListener {

    public final ProductDetailActivity activity;
    public final TextView quantityView;

    public DecreaseQtyListener(ProductDetailActivity activity, TextView quantityView){
        this.activity = activity;
        this.quantityView = quantityView;
    }

    @Override
    public final void onClick(View v) {
        // The quantity never drops below 1. The pre-decrement updates the activity field before it
        // is displayed; for example 2 becomes 1, and later clicks at 1 do nothing.
        if(activity.quantity != 1) quantityView.setText(String.valueOf(--activity.quantity));
    }
}
