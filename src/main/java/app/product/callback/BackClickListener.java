/*
 * Sends the back button click through the activity's OnBackPressedDispatcher, so registered back
 * callbacks run before the default back behaviour.
 */
package app.product.callback;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.product.ProductListActivity;

/**
 * back listener:
 */
public final class BackClickListener implements View.OnClickListener{

    public final ProductListActivity activity;

    public BackClickListener(ProductListActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
