/*
 * Opens the about-app screen when the attached view is clicked. It builds an explicit intent from
 * the held settings fragment's context and starts it through that same fragment.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.setting.AboutAppActivity;
import com.renrorel.uboayecosmetic.fragment.SettingFragment;

public final class AboutAppClickListener implements View.OnClickListener {


    public final SettingFragment fragment;

    public AboutAppClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Context context = fragment.getContext();
        Intent intent = new Intent(context, AboutAppActivity.class);
        fragment.startActivity(intent);
    }


}
