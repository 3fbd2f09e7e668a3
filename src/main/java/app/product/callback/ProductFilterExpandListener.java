/*
 * Handles a click by putting ProductListFilterActivity's bottom sheet into state 4, which
 * BottomSheetBehavior defines as collapsed; a sheet that is already collapsed stays unchanged.
 */
package app.product.callback;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.product.ProductListFilterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProductFilterExpandListener implements View.OnClickListener {
    public final ProductListFilterActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getSheetBehavior().setState(4);
    }

    public ProductFilterExpandListener(ProductListFilterActivity activity) {
        this.activity = activity;
    }
}
