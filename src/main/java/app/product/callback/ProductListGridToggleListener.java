/*
 * Switches the product list between a two-span staggered grid and a vertical linear list. It flips
 * the adapter's isVertical flag, copies it into the activity's staggered field, swaps the layout
 * manager and shows the icon of the other layout, then sets up pagination again.
 */
package app.product.callback;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.product.ProductListActivity;

import app.ui.ProductAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ProductListGridToggleListener implements View.OnClickListener {
    public final ProductListActivity activity;
    public final ProductAdapter productAdapter;
    public final ImageView imgViewChange;

    public ProductListGridToggleListener(ProductListActivity activity, ProductAdapter productAdapter, ImageView imgViewChange) {
        this.activity = activity;
        this.productAdapter = productAdapter;
        this.imgViewChange = imgViewChange;
    }

    public final void onClick(View view) {
        // Each tap inverts the previous state: the list becomes the grid and the grid becomes the
        // list.
        boolean isVertical = !productAdapter.isVertical;
        productAdapter.isVertical = isVertical;
        activity.staggered = isVertical;
        if (isVertical) {
            activity.getRecycler().setLayoutManager(new StaggeredGridLayoutManager(2, 1));
            imgViewChange.setImageResource(R.drawable.ic_list);
        } else {
            activity.getRecycler().setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            imgViewChange.setImageResource(R.drawable.ic_grid);
        }
        productAdapter.notifyDataSetChanged();
        String type = activity.type;
        // The activity's type must be non-null by now; checkNotNull throws otherwise, after the
        // layout has already changed.
        Intrinsics.checkNotNull(type);
        activity.setupPagination(type);
    }
}
