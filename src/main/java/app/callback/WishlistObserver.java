/*
 * Observes the wishlist product list, puts each new value into the adapter, shows or hides the
 * empty-wishlist text and hides the loading spinner once data arrives.
 */
package app.callback;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renrorel.uboayecosmetic.activity.setting.WishListActivity;

import java.util.List;

import app.ui.WishlistAdapter;

public final class WishlistObserver implements Observer {
    public final WishListActivity activity;
    public final WishlistAdapter wishlistAdapter;
    public final TextView txtNoWishlist;
    public final SpinKitView spinKit;

    public WishlistObserver(WishListActivity activity, WishlistAdapter wishlistAdapter, TextView txtNoWishlist, SpinKitView spinKit) {
        this.activity = activity;
        this.wishlistAdapter = wishlistAdapter;
        this.txtNoWishlist = txtNoWishlist;
        this.spinKit = spinKit;
    }

    @Override
    public final void onChanged(Object obj) {
        List products = (List) obj;
        // Set on every emission, including an empty list; nothing here clears it again.
        activity.needsRefresh = true;
        wishlistAdapter.products = products;
        wishlistAdapter.notifyDataSetChanged();
        if (!products.isEmpty()) {
            txtNoWishlist.setVisibility(View.GONE);
        } else {
            txtNoWishlist.setVisibility(View.VISIBLE);
        }
        // The spinner is hidden for empty and non-empty lists alike, so an empty result still ends
        // the loading state.
        spinKit.setVisibility(View.GONE);
        Log.i("audioList", String.valueOf(products.size()));
    }
}
