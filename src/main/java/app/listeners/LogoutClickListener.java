/*
 * Asks for confirmation before logging out. Yes runs LogoutConfirmListener, and Cancel uses the
 * shared DismissDialogListener instance.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.fragment.SettingFragment;

import app.chat.handlers.DismissDialogListener;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public LogoutClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.getContext();
        Intrinsics.checkNotNull(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customizedAlert);
        // With cancelling turned off, back presses and touches outside the dialog do nothing, so
        // one of the two buttons must be chosen.
        builder.setCancelable(false);
        builder.setMessage(fragment.getString(R.string.sure_to_logout));
        // The button labels are fixed text, while the message comes from string resources.
        builder.setPositiveButton("Yes", new LogoutConfirmListener(fragment));
        builder.setNegativeButton("Cancel", DismissDialogListener.INSTANCE);
        builder.show();
    }
}
