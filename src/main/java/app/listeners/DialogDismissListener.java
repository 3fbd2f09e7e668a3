package app.listeners;

import android.content.DialogInterface;

/**
 * Shared dialog button listener that dismisses whichever dialog was clicked.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
