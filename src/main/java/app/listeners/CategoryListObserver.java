/*
 * Pushes each emitted category list into the home fragment's category adapter. It replaces the
 * adapter's categories field, calls notifyDataSetChanged to redraw every row, and then logs the
 * size.
 */
package app.listeners;

import android.util.Log;

import app.ui.CategoryAdapter;

import com.renrorel.uboayecosmetic.fragment.HomeFragment;

import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryListObserver implements Observer {
    public final HomeFragment fragment;

    public CategoryListObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List categoryList = (List) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        CategoryAdapter categoryAdapter = fragment.categoryAdapter;
        // The fragment's categoryAdapter must already be set, or the observer throws
        // UninitializedPropertyAccessException.
        if (categoryAdapter != null) {
            // A null emission throws here, so the adapter keeps its previous list.
            Intrinsics.checkNotNullExpressionValue(categoryList, "it");
            categoryAdapter.categories = categoryList;
            categoryAdapter.notifyDataSetChanged();
            Log.i("categoryList", String.valueOf(categoryList.size()));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
        throw null;
    }
}
