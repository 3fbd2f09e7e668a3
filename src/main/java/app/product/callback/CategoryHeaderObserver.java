package app.product.callback;

import android.util.Log;
import android.view.View;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renrorel.uboayecosmetic.activity.product.CategoryActivity;
import com.renrorel.uboayecosmetic.model.SlideShowHeader;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;
import app.ui.HomeAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that appends fetched items to the activity's list and inserts a banner slide before
 * submitting it to the adapter.
 */
public final class CategoryHeaderObserver implements Observer {
    public final CategoryActivity activity;
    public final HomeAdapter categoryHeaderAdapter;
    public final SpinKitView spinKit;

    @Override
    public final void onChanged(Object value) {
        List it = (List)value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(categoryHeaderAdapter, "$categoryHeaderAdapter");
        Intrinsics.checkNotNullParameter(spinKit, "$spinKit");
        // Items are appended, not replaced, so each emission grows the shared list.
        activity.getItems().addAll(it);
        // The banner goes in at index 2 only when more than two items exist and it is not there
        // yet, e.g. five items become six with the banner third.
        if (activity.getItems().size() > 2 && !(activity.getItems().get(2) instanceof SlideShowHeader)) {
            activity.getItems().add(2, new SlideShowHeader(activity.getViewModel().getCatBanner()));
        }

        ArrayList<Object> items = activity.getItems();
        Intrinsics.checkNotNullParameter(items, "list");
        // The same list instance is submitted each time; the adapter receives the mutated list.
        categoryHeaderAdapter.items = items;
        categoryHeaderAdapter.notifyDataSetChanged();
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // The spinner hides when the update has items and stays visible when it is empty.
        spinKit.setVisibility(it.isEmpty() ^ true ? View.GONE : View.VISIBLE);
        Log.i("brandList", String.valueOf(it.size()));
    }

    public CategoryHeaderObserver(CategoryActivity activity, HomeAdapter categoryHeaderAdapter, SpinKitView spinKit) {
        this.activity = activity;
        this.categoryHeaderAdapter = categoryHeaderAdapter;
        this.spinKit = spinKit;
    }
}
