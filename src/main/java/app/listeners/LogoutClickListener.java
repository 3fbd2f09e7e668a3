package app.listeners;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.fragment.SettingFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Asks for confirmation only. The actual logout happens in LogoutConfirmListener.
 */
public final class LogoutClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public LogoutClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingFragment this$0 = this.fragment;
        int i = SettingFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Context context = this$0.getContext();
        Intrinsics.checkNotNull(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customizedAlert);
        // Not cancelable, so back or an outside tap cannot close it. Only Yes or Cancel closes it.
        builder.setCancelable(false);
        builder.setMessage(this$0.getString(R.string.sure_to_logout));
        builder.setPositiveButton("Yes", new LogoutConfirmListener(this$0));
        builder.setNegativeButton("Cancel", DialogDismissListener.INSTANCE);
        builder.show();
    }
}
