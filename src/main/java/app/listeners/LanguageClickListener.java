/*
 * Opens the language screen from settings with an extra named change, whose value is also change.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.setting.LanguageActivity;
import com.renrorel.uboayecosmetic.fragment.SettingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public LanguageClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.getContext();
        Intrinsics.checkNotNull(context);
        Intent intent = new Intent(context, LanguageActivity.class);
        // This extra is what distinguishes this start from the one in LogoutConfirmListener, which
        // starts the same screen with no extras.
        intent.putExtra("change", "change");
        fragment.startActivity(intent);
    }
}
