/*
 * Opens the customer support screen on click. The intent is built from the settings fragment's
 * context and started through the fragment itself, so the new screen is launched on that
 * fragment's behalf.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.setting.CustomerSupportActivity;
import com.renrorel.uboayecosmetic.fragment.SettingFragment;

public final class CustomerSupportClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public CustomerSupportClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Context context = fragment.getContext();
        Intent intent = new Intent(context, CustomerSupportActivity.class);
        fragment.startActivity(intent);
    }


}
