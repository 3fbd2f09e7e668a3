package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renrorel.uboayecosmetic.fragment.SettingFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the shop's Facebook page from settings.
 */
public final class FacebookClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public FacebookClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingFragment this$0 = this.fragment;
        int i = SettingFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // opens the page in the Facebook app, else in the browser
        try {
            this$0.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("fb://page/100000000000001")));
        } catch (Exception unused) {
            this$0.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/example.page")));
        }
    }
}
