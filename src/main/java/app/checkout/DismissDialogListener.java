/*
 * A shared, stateless listener that only closes the dialog whose button was pressed. The order
 * dialogs use it as their Cancel button.
 */
package app.checkout;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
    }
}
