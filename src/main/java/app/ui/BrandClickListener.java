/*
 * Opens the filtered product list for one brand when its view is clicked, sending type "brand"
 * with the brand's id and name. The activity is started for result with request code 22, so the
 * outcome returns to the adapter's activity through onActivityResult.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.product.ProductListFilterActivity;
import com.renrorel.uboayecosmetic.model.Brand;

public final class BrandClickListener implements View.OnClickListener {
    public final BrandAdapter adapter;
    public final Brand brand;

    public BrandClickListener(BrandAdapter adapter, Brand brand) {
        this.adapter = adapter;
        this.brand = brand;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.activity, ProductListFilterActivity.class);
        intent.putExtra("type", "brand");
        intent.putExtra("id", brand.getBrandId());
        intent.putExtra("name", brand.getBrandName());
        adapter.activity.startActivityForResult(intent, 22);
    }
}
