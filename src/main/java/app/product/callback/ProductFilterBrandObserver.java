/*
 * Feeds each emitted brand list into the checkbox adapter through setItems and logs how many
 * brands arrived.
 */
package app.product.callback;

import android.util.Log;

import androidx.lifecycle.Observer;

import java.util.List;

import app.ui.CheckboxAdapter;

public final class ProductFilterBrandObserver implements Observer {
    public final CheckboxAdapter brandAdapter;

    public ProductFilterBrandObserver(CheckboxAdapter brandAdapter) {
        this.brandAdapter = brandAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value that is not a List fails the cast.
        List list = (List) obj;
        brandAdapter.setItems(list);
        Log.i("brandList", String.valueOf(list.size()));
    }
}
