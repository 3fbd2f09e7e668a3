package app.product.callback;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.product.ProductListFilterActivity;

/**
 * Click handler that toggles the filter bottom sheet between expanded and collapsed.
 */
public final class ProductFilterSheetToggleListener implements View.OnClickListener {
    public final ProductListFilterActivity activity;

    public ProductFilterSheetToggleListener(ProductListFilterActivity productListFilterActivity) {
        this.activity = productListFilterActivity;
    }

    public final void onClick(View view) {
        ProductListFilterActivity productListFilterActivity = this.activity;
        // State 3 is expanded and 4 collapsed, so any other state opens the sheet.
        if (productListFilterActivity.getSheetBehavior().getState() == 3) {
            productListFilterActivity.getSheetBehavior().setState(4);
        } else {
            productListFilterActivity.getSheetBehavior().setState(3);
        }
    }
}
