package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.product.ProductListActivity;
import com.renrorel.uboayecosmetic.model.Category;

import app.util2.Session;

/**
 * Opens the product list filtered by the clicked category.
 */
public final class CategoryClickListener2 implements View.OnClickListener {
    public final HomeAdapter owner;
    public final Category category;

    public CategoryClickListener2(HomeAdapter homeAdapter, Category category) {
        this.owner = homeAdapter;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.owner.activity, ProductListActivity.class);
        // ProductListActivity reads "type" to tell a category list from a type list; "id" and
        // "name" must fit that type.
        intent.putExtra("type", "category");
        intent.putExtra("id", this.category.getCategoryId());
        intent.putExtra("name", this.category.getCategoryName());
        Activity activity = this.owner.activity;
        Session priceFormatter = Session.INSTANCE;
        // Request code 22 is also used by the other product-list and detail launches, so results
        // come back under one code.
        activity.startActivityForResult(intent, 22);
    }
}
