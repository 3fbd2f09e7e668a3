/*
 * Opens the tutorial screen from settings when clicked.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.setting.TutorialActivity;
import com.renrorel.uboayecosmetic.fragment.SettingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public TutorialClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.getContext();
        // A fragment without a context, as when it is detached, throws NullPointerException here
        // and starts nothing.
        Intrinsics.checkNotNull(context);
        fragment.startActivity(new Intent(context, TutorialActivity.class));
    }
}
