/*
 * Applies the chosen filter: for type "category" it filters by the selected brands, otherwise by
 * the selected categories. The selection is sent as Gson JSON with the session user id and the
 * activity's id, and each request's callback is given the view model. Afterwards the list's scroll
 * listeners are removed and the sheet is set to state 4.
 */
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

public final class ProductFilterApplyListener implements View.OnClickListener {
    public final ProductListFilterActivity activity;

    public ProductFilterApplyListener(ProductListFilterActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (Intrinsics.areEqual(activity.type, "category")) {
            // An empty selection is sent as a single blank entry
            if (activity.selectedBrands.isEmpty()) {
                // The placeholder has id 0 and empty strings, so the JSON is a one-entry array
                // rather than an empty one. It replaces the activity's list, so later clicks see a
                // non-empty selection.
                ArrayList<Brand> brands = CollectionsKt.arrayListOf(new Brand[]{new Brand(0, "", "")});
                activity.selectedBrands = brands;
            }
            String brandJson = new Gson().toJson(activity.selectedBrands);
            ProductViewModel viewModel = activity.getViewModel();
            int userId = Session.INSTANCE.getUserId();
            int id = activity.id;
            // Throws if the view model has no repository, before anything is queued.
            Objects.requireNonNull(viewModel.repository);
            Session.apiService.filterProductsByBrand(brandJson, userId, id).enqueue(new ProductListCallback(viewModel));
        } else {
            if (activity.selectedCategories.isEmpty()) {
                ArrayList<Category> categories = CollectionsKt.arrayListOf(new Category[]{new Category(0, "", "", new ArrayList<>())});
                activity.selectedCategories = categories;
            }
            String categoryJson = new Gson().toJson(activity.selectedCategories);
            Log.i("categoryList", categoryJson);
            ProductViewModel viewModel = activity.getViewModel();
            int userId = Session.INSTANCE.getUserId();
            int id = activity.id;
            Objects.requireNonNull(viewModel.repository);
            // Category results go to ProductPageCallback, while brand results go to
            // ProductListCallback.
            Session.apiService.filterProductsByCategory(categoryJson, userId, id).enqueue(new ProductPageCallback(viewModel));
        }
        activity.getRecycler().clearOnScrollListeners();
        activity.getSheetBehavior().setState(4);
    }
}
