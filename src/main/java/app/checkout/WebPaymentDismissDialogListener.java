package app.checkout;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared, stateless dismiss handler for web payment dialogs. One instance serves them all.
 */
public final class WebPaymentDismissDialogListener implements DialogInterface.OnClickListener {
    public static final WebPaymentDismissDialogListener INSTANCE = new WebPaymentDismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
    }
}
