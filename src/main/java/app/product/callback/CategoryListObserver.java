/*
 * Takes each list the LiveData emits and hands it to the category checkbox adapter; it mirrors the
 * brand observer step for step.
 */
package app.product.callback;

import android.util.Log;

import java.util.List;

import androidx.lifecycle.Observer;
import app.ui.CheckboxAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryListObserver implements Observer {
    public final CheckboxAdapter categoryAdapter;

    @Override
    public final void onChanged(Object value) {
        List it = (List)value;
        Intrinsics.checkNotNullParameter(categoryAdapter, "$categoryAdapter");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        categoryAdapter.setItems(it);

        // The count is logged under the brandList tag, so category and brand sizes are written to
        // the same log tag.
        Log.i("brandList", String.valueOf(it.size()));
    }

    public CategoryListObserver(CheckboxAdapter categoryAdapter) {
        this.categoryAdapter = categoryAdapter;
    }
}
