/*
 * Handles a click by finishing ProductDetailActivity without setting a result, so a caller waiting
 * on a result gets the cancelled code unless one was set earlier.
 */
package app.product.callback;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.product.ProductDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailBackListener implements View.OnClickListener {
    public final ProductDetailActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public ProductDetailBackListener(ProductDetailActivity activity) {
        this.activity = activity;
    }
}
