/*
 * On click, opens a fixed Instagram page URL with an ACTION_VIEW intent, letting the system choose
 * a browser or app that can show it. The intent is started through the settings fragment.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renrorel.uboayecosmetic.fragment.SettingFragment;

public final class InstagramClickListener implements View.OnClickListener {

    public final SettingFragment fragment;

    public InstagramClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String url = "https://www.instagram.com/example.shop/tagged/?hl=en";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        fragment.startActivity(intent);
    }


}
