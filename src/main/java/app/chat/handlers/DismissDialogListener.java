/*
 * Dialog button handler that only dismisses the dialog it belongs to.
 */
package app.chat.handlers;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
