/*
 * Handles a click by sending a back press through CategoryActivity's back dispatcher, so any
 * registered back callback runs instead of the default back action.
 */
package app.product.callback;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.product.CategoryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryCloseListener implements View.OnClickListener {
    public final CategoryActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    public CategoryCloseListener(CategoryActivity activity) {
        this.activity = activity;
    }
}
