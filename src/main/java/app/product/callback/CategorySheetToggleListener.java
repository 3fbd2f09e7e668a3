/*
 * Toggles CategoryActivity's bottom sheet on each click, using BottomSheetBehavior's state
 * numbers: 3 is expanded and 4 is collapsed.
 */
package app.product.callback;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.renrorel.uboayecosmetic.activity.product.CategoryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CategorySheetToggleListener implements View.OnClickListener {
    public final CategoryActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int state = activity.getSheetBehavior().getState();
        BottomSheetBehavior<?> sheetBehavior = activity.getSheetBehavior();
        // Any state other than expanded, such as collapsed, dragging or hidden, goes to expanded;
        // only an expanded sheet goes back to collapsed.
        if (state != 3) {
            sheetBehavior.setState(3);
        } else {
            sheetBehavior.setState(4);
        }

    }

    public CategorySheetToggleListener(CategoryActivity activity) {
        this.activity = activity;
    }
}
