/*
 * Opens the wish list screen on click. It builds an explicit intent from the settings fragment's
 * context and starts it through the fragment.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.setting.WishListActivity;
import com.renrorel.uboayecosmetic.fragment.SettingFragment;

public final class WishListClickListener implements View.OnClickListener {

    public final SettingFragment fragment;

    public WishListClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        Context context = fragment.getContext();
        Intent intent = new Intent(context, WishListActivity.class);
        fragment.startActivity(intent);
    }


}
