package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.product.ProductListActivity;
import com.renrorel.uboayecosmetic.model.TypeProduct;

import app.util2.Session;

/**
 * "See more" for a home section: opens the product list for that product type.
 */
public final class TypeProductClickListener implements View.OnClickListener {
    public final TypeProductAdapter owner;
    public final TypeProduct typeProduct;
    public final TypeProductAdapter.HeaderHolder holder;

    public TypeProductClickListener(TypeProductAdapter typeProductAdapter, TypeProduct typeProduct, TypeProductAdapter.HeaderHolder headerHolder) {
        this.owner = typeProductAdapter;
        this.typeProduct = typeProduct;
        this.holder = headerHolder;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.owner.activity, ProductListActivity.class);
        // With "type" set to "type", the "id" extra is read as a type id, not a category id.
        intent.putExtra("type", "type");
        intent.putExtra("id", this.typeProduct.getTypeId());
        // The list title is the section's shown heading, since TypeProduct supplies no name here.
        intent.putExtra("name", this.holder.title.getText().toString());
        Activity activity = this.owner.activity;
        Session priceFormatter = Session.INSTANCE;
        activity.startActivityForResult(intent, 22);
    }
}
