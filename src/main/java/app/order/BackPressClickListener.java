/*
 * Routes a view click through the activity's back-press dispatcher, so registered back callbacks
 * run just as they do for the system back button.
 */
package app.order;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.order.OrderDetailActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public BackPressClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
