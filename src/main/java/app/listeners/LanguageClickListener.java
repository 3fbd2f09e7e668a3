package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.setting.LanguageActivity;
import com.renrorel.uboayecosmetic.fragment.SettingFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens LanguageActivity from settings.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public LanguageClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingFragment this$0 = this.fragment;
        int i = SettingFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Context context = this$0.getContext();
        Intrinsics.checkNotNull(context);
        Intent intent = new Intent(context, LanguageActivity.class);
        // Only this path adds the "change" extra. The logout path starts LanguageActivity without
        // it.
        intent.putExtra("change", "change");
        this$0.startActivity(intent);
    }
}
