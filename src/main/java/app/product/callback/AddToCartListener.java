/*
 * Handles the add-to-cart button on the product detail screen. A signed-in user (user id not -1)
 * either gets a new cart row priced for the chosen quantity, or has that quantity added to the
 * existing row. A signed-out user gets a toast and is sent to phone verification. It reads the
 * activity's shared quantity, productId and product, and writes through the activity's view model.
 */
package app.product.callback;

import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.login.PhoneVerifyActivity;
import com.renrorel.uboayecosmetic.activity.product.ProductDetailActivity;

import app.util.ToastHelper;
import app.util2.Session;

/**
 * Add to cart listener:
 */
public final class AddToCartListener implements View.OnClickListener {
    public final ProductDetailActivity activity;

    public AddToCartListener(ProductDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // add to cart
        if(Session.INSTANCE.getUserId() != -1){
            // if already added in cart, update quantity-price
            if(activity.getViewModel().getProductCounter(activity.productId) == 0){
                // new add to cart
                activity.getProduct().setQuantity(activity.quantity);
                // Picks the price tier from the chosen quantity, with the discount price as tier
                // one. For example, with qty2=5 and qty3=10: quantity 3 gives 3×discount, 7 gives
                // 7×priceTwo and 12 gives 12×priceThree.
                activity.getProduct().setQtyPrice(
                        (activity.quantity < activity.getProduct().getQty2()) ?
                                activity.quantity * activity.getProduct().getDiscount() :
                                (activity.getProduct().getQty2() <= activity.quantity
                                        && activity.quantity < activity.getProduct().getQty3()) ?
                                        activity.quantity * activity.getProduct().getPriceTwo() :
                                        activity.quantity * activity.getProduct().getPriceThree());
                activity.getViewModel().insert(activity.getProduct());
            }else{
                // already cart, update Quantity/Price
                int qty = activity.getViewModel().getProductQty(activity.productId);
                // The tier is chosen from the combined total of the cart quantity plus the new
                // quantity. For example, 3 in the cart plus 4 is 7; with qty2=5 and qty3=10 that
                // takes the price-two branch.
                if(qty + activity.quantity < activity.getProduct().getQty2()){
                    // update quantity + price1
                    activity.getViewModel().updateQuantityPlus(activity.quantity, activity.productId);
                }else{
                    if(activity.getProduct().getQty2() <= qty + activity.quantity
                            && qty + activity.quantity < activity.getProduct().getQty3()){
                        // update quantity + price2
                        activity.getViewModel().updateQuantityPlusPriceTwo(activity.quantity, activity.productId);
                    }else{
                        // update quantity + price3
                        activity.getViewModel().updateQuantityPlusPriceThree(activity.quantity, activity.productId);
                    }
                }
            }
            // Shown after either the insert or the update branch.
            ToastHelper.showToast(activity,activity.getString(R.string.added_to_your_cart));
        }else{
            // not logged in
            ToastHelper.showToast(activity,"Login to enjoy shopping.");
            activity. startActivity(new Intent(activity, PhoneVerifyActivity.class));
        }
    }
}
