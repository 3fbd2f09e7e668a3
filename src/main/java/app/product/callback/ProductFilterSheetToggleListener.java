/*
 * Toggles the filter sheet: from state 3 it sets state 4, and from any other state it sets state
 * 3, so one tap always lands on one of these two.
 */
package app.product.callback;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.product.ProductListFilterActivity;

public final class ProductFilterSheetToggleListener implements View.OnClickListener {
    public final ProductListFilterActivity activity;

    public ProductFilterSheetToggleListener(ProductListFilterActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (activity.getSheetBehavior().getState() == 3) {
            activity.getSheetBehavior().setState(4);
        } else {
            activity.getSheetBehavior().setState(3);
        }
    }
}
