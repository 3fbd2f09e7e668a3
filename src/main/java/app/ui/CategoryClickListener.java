/*
 * Does for categories what BrandClickListener does for brands. A click opens the filtered product
 * list with type "category" and the category's id and name, using request code 22 so the outcome
 * returns to the adapter's activity through onActivityResult.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.product.ProductListFilterActivity;
import com.renrorel.uboayecosmetic.model.Category;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final Category category;

    public CategoryClickListener(CategoryAdapter adapter, Category category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.activity, ProductListFilterActivity.class);
        intent.putExtra("type", "category");
        intent.putExtra("id", category.getCategoryId());
        intent.putExtra("name", category.getCategoryName());
        adapter.activity.startActivityForResult(intent, 22);
    }
}
