/*
 * Toggles the favourite state of the shown product. It sends a store or destroy wishlist request
 * for the current user and productId, then changes the icon and the product's wishlist field at
 * once.
 */
package app.product.callback;

import android.view.View;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.product.ProductDetailActivity;
import com.renrorel.uboayecosmetic.model.Wishlist;

import app.util2.Session;

/**
 * WishList Listener:
 */
public final class WishlistClickListener implements View.OnClickListener {

    public final ProductDetailActivity activity;

    public WishlistClickListener(ProductDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The product's wishlist field is the local favourite flag, which ProductDetailObserver
        // first sets from the loaded product.
        if(activity.getProduct().getWishlist() != null){
            // remove wishlist
            Session.apiService
                    .destroyWishlist(Session.INSTANCE.getUserId(), activity.productId)
                    .enqueue(new MessageFailureIgnoredCallback());

            // The icon changes right after the request is queued, without waiting for the server's
            // response.
            activity.getImgFav().setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_favorite_border));

            // Clearing the field makes the next click take the add branch.
            activity.getProduct().setWishlist(null);

        }else{
            // add wishlist
            Session.apiService
                    .storeWishlist(Session.INSTANCE.getUserId(), activity.productId)
                    .enqueue(new MessageFailureIgnoredCallback());

            activity.getImgFav().setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_favorite_fill));

            // An empty Wishlist object only marks the product as favourited, so the next click
            // takes the remove branch.
            activity.getProduct().setWishlist(new Wishlist());
        }
    }
}
