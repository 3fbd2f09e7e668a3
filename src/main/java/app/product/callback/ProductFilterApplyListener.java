package app.product.callback;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.renrorel.uboayecosmetic.activity.product.ProductListFilterActivity;
import com.renrorel.uboayecosmetic.model.Brand;
import com.renrorel.uboayecosmetic.model.Category;

import java.util.ArrayList;
import java.util.Objects;

import app.util2.Session;
import app.viewmodel.ProductListCallback;
import app.viewmodel.ProductPageCallback;
import app.viewmodel.ProductViewModel;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that sends the chosen filters to the server and collapses the filter sheet.
 */
public final class ProductFilterApplyListener implements View.OnClickListener {
    public final ProductListFilterActivity activity;

    public ProductFilterApplyListener(ProductListFilterActivity productListFilterActivity) {
        this.activity = productListFilterActivity;
    }

    public final void onClick(View view) {
        ProductListFilterActivity productListFilterActivity = this.activity;
        int i = ProductListFilterActivity.DEFAULT_VALUE;
        // On a category page the filter is by brand; any other type filters by category.
        if (Intrinsics.areEqual(productListFilterActivity.type, "category")) {
            // An empty selection is sent as a single blank entry
            if (productListFilterActivity.selectedBrands.isEmpty()) {
                ArrayList<Brand> arrayList = CollectionsKt.arrayListOf(new Brand[]{new Brand(0, "", "")});
                productListFilterActivity.selectedBrands = arrayList;
            }
            String brandJson = new Gson().toJson(productListFilterActivity.selectedBrands);
            ProductViewModel viewModel = productListFilterActivity.getViewModel();
            int userId = Session.INSTANCE.getUserId();
            int id = productListFilterActivity.id;
            Objects.requireNonNull(viewModel.repository);
            Session.apiService.filterProductsByBrand(brandJson, userId, id).enqueue(new ProductListCallback(viewModel));
        } else {
            // As with brands, an empty choice becomes one blank placeholder category, so the
            // request always carries a non-empty list.
            if (productListFilterActivity.selectedCategories.isEmpty()) {
                ArrayList<Category> arrayList2 = CollectionsKt.arrayListOf(new Category[]{new Category(0, "", "", new ArrayList<>())});
                productListFilterActivity.selectedCategories = arrayList2;
            }
            String categoryJson = new Gson().toJson(productListFilterActivity.selectedCategories);
            Log.i("categoryList", categoryJson);
            ProductViewModel viewModel2 = productListFilterActivity.getViewModel();
            int userId2 = Session.INSTANCE.getUserId();
            int id2 = productListFilterActivity.id;
            Objects.requireNonNull(viewModel2.repository);
            Session.apiService.filterProductsByCategory(categoryJson, userId2, id2).enqueue(new ProductPageCallback(viewModel2));
        }
        // Old scroll listeners are removed so paging from the unfiltered list cannot add results
        // on top of the filtered ones.
        productListFilterActivity.getRecycler().clearOnScrollListeners();
        // State 4 collapses the sheet once the request has been sent.
        productListFilterActivity.getSheetBehavior().setState(4);
    }
}
