package app.callback;

import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renrorel.uboayecosmetic.activity.setting.WishListActivity;

import java.util.List;

import app.ui.WishlistAdapter;

/**
 * Observer that replaces the wishlist contents and hides the loading spinner when data arrives.
 */
public final class WishlistObserver implements Observer {
    public final WishListActivity activity;
    public final WishlistAdapter wishlistAdapter;
    public final TextView txtNoWishlist;
    public final SpinKitView spinKit;

    public WishlistObserver(WishListActivity wishListActivity, WishlistAdapter productAdapter2, TextView textView, SpinKitView spinKitView) {
        this.activity = wishListActivity;
        this.wishlistAdapter = productAdapter2;
        this.txtNoWishlist = textView;
        this.spinKit = spinKitView;
    }

    @Override
    public final void onChanged(Object obj) {
        WishListActivity wishListActivity = this.activity;
        WishlistAdapter productAdapter2 = this.wishlistAdapter;
        TextView textView = this.txtNoWishlist;
        SpinKitView spinKitView = this.spinKit;
        List list = (List) obj;
        int i = WishListActivity.DEFAULT_VALUE;
        // Set on every update, including an empty list.
        wishListActivity.needsRefresh = true;
        // The whole list is replaced, so removed items disappear from view.
        productAdapter2.products = list;
        productAdapter2.notifyDataSetChanged();
        // The empty-state text shows only when the new list is empty.
        if (!list.isEmpty()) {
            textView.setVisibility(8);
        } else {
            textView.setVisibility(0);
        }
        spinKitView.setVisibility(8);
        Log.i("audioList", String.valueOf(list.size()));
    }
}
