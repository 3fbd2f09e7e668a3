package app.product.callback;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.renrorel.uboayecosmetic.activity.product.CategoryActivity;
import com.renrorel.uboayecosmetic.activity.product.ProductListActivity;
import com.renrorel.uboayecosmetic.model.Brand;
import com.renrorel.uboayecosmetic.model.Category;

import java.util.ArrayList;

import app.util2.Session;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a filter search from the selected brands, categories and the two price spinners, then
 * opens the product list for a result.
 */
public final class FilterApplyListener implements View.OnClickListener {
    public final CategoryActivity activity;
    public final Spinner spinnerMin;
    public final Spinner spinnerMax;

    @Override
    public final void onClick(View view) {
        CategoryActivity activity = this.activity;
        Spinner spinnerMin = this.spinnerMin;
        Spinner spinnerMax = this.spinnerMax;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(spinnerMin, "$spinnerMin");
        Intrinsics.checkNotNullParameter(spinnerMax, "$spinnerMax");
        // Nothing is sent when both selections are empty; at least one brand or category must be
        // chosen.
        if (!activity.getSelectedBrands().isEmpty() || !activity.getSelectedCategories().isEmpty()) {
            // An empty side is replaced by a single placeholder with id 0 and blank strings, so
            // both JSON lists always carry at least one entry.
            if (activity.getSelectedBrands().isEmpty()) {
                ArrayList<Brand> brands = CollectionsKt.arrayListOf(new Brand[]{new Brand(0, "", "")});
                Intrinsics.checkNotNullParameter(brands, "<set-?>");
                activity.setSelectedBrands(brands);
            }

            if (activity.getSelectedCategories().isEmpty()) {
                ArrayList<Category> categories = CollectionsKt.arrayListOf(new Category[]{new Category(0, "", "", new ArrayList<>())});
                Intrinsics.checkNotNullParameter(categories, "<set-?>");
                activity.setSelectedCategories(categories);
            }

            // The lists are sent as JSON strings because the intent extras take strings here, not
            // the model objects.
            String brandJson = (new Gson()).toJson(activity.getSelectedBrands());
            String categoryJson = (new Gson()).toJson(activity.getSelectedCategories());
            Log.i("brandlist", brandJson);
            Log.i("categoryList", categoryJson);
            // The placeholders belong to this search only, not to the selection kept for the next.
            activity.getSelectedBrands().remove(new Brand(0, "", ""));
            activity.getSelectedCategories().remove(new Category(0, "", "", new ArrayList<>()));
            Intent intent = new Intent(activity, ProductListActivity.class);
            intent.putExtra("type", "filter");
            intent.putExtra("categoryList", categoryJson);
            intent.putExtra("brandList", brandJson);
            // The spinners' selected items must be non-null; toString on an empty spinner would
            // throw.
            intent.putExtra("min", spinnerMin.getSelectedItem().toString());
            intent.putExtra("max", spinnerMax.getSelectedItem().toString());
            Session priceFormatter = Session.INSTANCE;
            // Request code 22 is the value this activity's result handler has to match.
            activity.startActivityForResult(intent, 22);
        }

    }

    public FilterApplyListener(CategoryActivity activity, Spinner spinnerMin, Spinner spinnerMax) {
        this.activity = activity;
        this.spinnerMin = spinnerMin;
        this.spinnerMax = spinnerMax;
    }
}
