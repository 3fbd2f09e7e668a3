/*
 * Sends a click on the customer support screen's back control through the activity's back
 * dispatcher, so registered back callbacks run before the default back action.
 */
package app.callback;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.setting.CustomerSupportActivity;

public final class CustomerSupportBackListener implements View.OnClickListener {
    public final CustomerSupportActivity activity;

    public CustomerSupportBackListener(CustomerSupportActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
