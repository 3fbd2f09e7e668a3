/*
 * Keeps the cart badge text in step with an observed cart count, hiding the badge when the count
 * is zero.
 */
package app.product.callback;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

/**
 * Cart badge Observer:
 */
public final class CartBadgeObserver implements Observer<Integer> {

    public final TextView badgeView;

    public CartBadgeObserver(TextView badgeView){
        this.badgeView = badgeView;
    }

    @Override
    public final void onChanged(Integer badgeAmount) {
        // A null count also takes the visible branch. Zero uses INVISIBLE rather than GONE, so the
        // badge keeps its layout space.
        if(badgeAmount== null || badgeAmount != 0){
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setText(String.valueOf(badgeAmount));
        }else{
            badgeView.setVisibility(View.INVISIBLE);
        }
    }
}
