/*
 * Opens the app's Facebook page from the settings screen when clicked.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renrorel.uboayecosmetic.fragment.SettingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public FacebookClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // opens the page in the Facebook app, else in the browser
        try {
            fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("fb://page/100000000000001")));
        } catch (Exception unused) {
            fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/example.page")));
        }
    }
}
