package app.product.callback;

import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.product.ProductDetailActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that closes the product detail screen with a success result.
 */
public final class ProductDetailResultListener implements View.OnClickListener {
    public final ProductDetailActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // -1 is Activity.RESULT_OK; the result must be set before finish for the caller to receive
        // it.
        activity.setResult(-1, new Intent());
        activity.finish();
    }

    public ProductDetailResultListener(ProductDetailActivity activity) {
        this.activity = activity;
    }
}
