/*
 * Reacts to each brand list emitted by a LiveData. It gives the list to the fragment's adapter and
 * stores it on the fragment as brands, which BrandSearchWatcher checks before filtering. It then
 * shows or hides the no-data text. The fragment's brandAdapter, txtNoData and spinKit fields must
 * be set before the first emission, or the observer throws UninitializedPropertyAccessException.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.BrandAdapter;

import com.renrorel.uboayecosmetic.fragment.BrandFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BrandListObserver implements Observer {
    public final BrandFragment fragment;

    public BrandListObserver(BrandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast assumes the LiveData carries a List.
        List brandList = (List) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        BrandAdapter brandAdapter = fragment.brandAdapter;
        if (brandAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("brandAdapter");
            throw null;
        }
        // A null emission throws here, after the adapter check but before the adapter or the
        // fragment is updated.
        Intrinsics.checkNotNullExpressionValue(brandList, "it");
        // The list is handed over before it is stored on the fragment, so the search filter never
        // sees brands that the adapter has not received.
        brandAdapter.submitList(brandList);
        fragment.brands = brandList;
        BrandAdapter brandAdapter2 = fragment.brandAdapter;
        if (brandAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("brandAdapter");
            throw null;
        } else if (brandAdapter2.getItemCount() != 0) {
            TextView txtNoData = fragment.txtNoData;
            if (txtNoData != null) {
                // The spinner is hidden in both branches, so any emission ends the loading state.
                txtNoData.setVisibility(View.GONE);
                ProgressBar spinKit = fragment.spinKit;
                if (spinKit != null) {
                    spinKit.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("spinKit");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("txtNoData");
                throw null;
            }
        } else {
            // An adapter reporting zero items shows the no-data text, for example after an empty
            // list is emitted.
            TextView txtNoData = fragment.txtNoData;
            if (txtNoData != null) {
                txtNoData.setVisibility(View.VISIBLE);
                ProgressBar spinKit = fragment.spinKit;
                if (spinKit != null) {
                    spinKit.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("spinKit");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("txtNoData");
                throw null;
            }
        }
        Log.i("allBrandList", String.valueOf(brandList.size()));
    }
}
