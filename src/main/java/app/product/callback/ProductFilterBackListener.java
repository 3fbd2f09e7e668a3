/*
 * Sends a back-control click on the product filter screen through the activity's back dispatcher,
 * so registered back callbacks run before the default back action.
 */
package app.product.callback;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.product.ProductListFilterActivity;

public final class ProductFilterBackListener implements View.OnClickListener {
    public final ProductListFilterActivity activity;

    public ProductFilterBackListener(ProductListFilterActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
