/*
 * Closes the alert dialog it was built with whenever the attached view is clicked, which makes it
 * usable as a dialog button handler.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
       dialog.dismiss();
    }


}
