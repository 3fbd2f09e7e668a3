package app.callback;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.setting.CustomerSupportActivity;

/**
 * Back button handler for the customer support screen.
 */
public final class CustomerSupportBackListener implements View.OnClickListener {
    public final CustomerSupportActivity activity;

    public CustomerSupportBackListener(CustomerSupportActivity customerSupportActivity) {
        this.activity = customerSupportActivity;
    }

    public final void onClick(View view) {
        CustomerSupportActivity customerSupportActivity = this.activity;
        int i = CustomerSupportActivity.DEFAULT_INT;
        customerSupportActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
