/*
 * Handles a click by closing ProductDetailActivity with RESULT_OK and an empty intent, telling the
 * activity that started it for a result that it succeeded. The intent carries no extras, so the
 * caller learns only the OK code.
 */
package app.product.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.product.ProductDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailResultListener implements View.OnClickListener {
    public final ProductDetailActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The result must be set before finish for the caller to receive
        // it.
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
    }

    public ProductDetailResultListener(ProductDetailActivity activity) {
        this.activity = activity;
    }
}
