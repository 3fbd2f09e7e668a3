package app.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renrorel.uboayecosmetic.fragment.SettingFragment;

/**
 * Closes the given alert dialog when a view inside it is clicked.
 */
public final class DismissDialogClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        int defaultIndex = SettingFragment.DEFAULT_INDEX;
       dialog.dismiss();
    }


}
