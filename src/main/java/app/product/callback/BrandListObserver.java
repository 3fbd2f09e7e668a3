/*
 * Takes each list the LiveData emits and hands it to the brand checkbox adapter, then logs its
 * size under the brandList tag.
 */
package app.product.callback;

import android.util.Log;

import java.util.List;

import androidx.lifecycle.Observer;
import app.ui.CheckboxAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class BrandListObserver implements Observer {
    public final CheckboxAdapter brandAdapter;

    @Override
    public final void onChanged(Object value) {
        // The cast fails with ClassCastException if anything but a List is emitted, and a null
        // value stops at the not-null check below.
        List it = (List)value;
        Intrinsics.checkNotNullParameter(brandAdapter, "$brandAdapter");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        brandAdapter.setItems(it);

        Log.i("brandList", String.valueOf(it.size()));
    }

    public BrandListObserver(CheckboxAdapter brandAdapter) {
        this.brandAdapter = brandAdapter;
    }
}
