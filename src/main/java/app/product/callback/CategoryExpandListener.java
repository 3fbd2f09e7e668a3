/*
 * Handles a click by putting CategoryActivity's bottom sheet into state 4, which
 * BottomSheetBehavior defines as collapsed; a sheet that is already collapsed stays as it is.
 */
package app.product.callback;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.product.CategoryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryExpandListener implements View.OnClickListener {
    public final CategoryActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getSheetBehavior().setState(4);
    }

    public CategoryExpandListener(CategoryActivity activity) {
        this.activity = activity;
    }
}
