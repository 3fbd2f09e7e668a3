package app.listeners;

import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.BrandAdapter;

import com.renrorel.uboayecosmetic.fragment.BrandFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observes the brand list. It feeds the adapter, keeps the list in the fragment for searching, and
 * switches between the list and the no-data text.
 */
public final class BrandListObserver implements Observer {
    public final BrandFragment fragment;

    public BrandListObserver(BrandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BrandFragment this$0 = this.fragment;
        List brandList = (List) obj;
        int i = BrandFragment.ZERO;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BrandAdapter brandAdapter = this$0.brandAdapter;
        if (brandAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("brandAdapter");
            throw null;
        }
        // A null emission throws here, before the adapter or the views are touched.
        Intrinsics.checkNotNullExpressionValue(brandList, "it");
        brandAdapter.submitList(brandList);
        // BrandSearchWatcher reads this field and skips filtering while it is empty.
        this$0.brands = brandList;
        BrandAdapter brandAdapter2 = this$0.brandAdapter;
        if (brandAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("brandAdapter");
            throw null;
        } else if (brandAdapter2.getItemCount() != 0) {
            TextView textView = this$0.txtNoData;
            if (textView != null) {
                // 8 is View.GONE and 0 is View.VISIBLE. The spinner is hidden in both branches, so
                // any emission ends the loading state.
                textView.setVisibility(8);
                ProgressBar progressBar = this$0.spinKit;
                if (progressBar != null) {
                    progressBar.setVisibility(8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("spinKit");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("txtNoData");
                throw null;
            }
        } else {
            TextView textView2 = this$0.txtNoData;
            if (textView2 != null) {
                textView2.setVisibility(0);
                ProgressBar progressBar2 = this$0.spinKit;
                if (progressBar2 != null) {
                    progressBar2.setVisibility(8);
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
