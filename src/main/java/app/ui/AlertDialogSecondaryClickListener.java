/*
 * Forwards a dialog button click to the callback given at construction by calling its
 * negative-click method. The dialog and button index are ignored, so which button it answers
 * depends only on where it is attached.
 */
package app.ui;

import android.content.DialogInterface;

import callbacks.AlertDialogClickCallback;

public final class AlertDialogSecondaryClickListener implements DialogInterface.OnClickListener {

    public final AlertDialogClickCallback callback;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AlertDialogClickCallback alertDialogClickCallback = this.callback;
        // Fails with an exception here if the listener was built with a null callback.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialogClickCallback, "$alertDialogClickCallBack");
        alertDialogClickCallback.onNegativeClick();
    }

    public AlertDialogSecondaryClickListener(final AlertDialogClickCallback alertDialogClickCallback) {
        this.callback = alertDialogClickCallback;
    }
}
