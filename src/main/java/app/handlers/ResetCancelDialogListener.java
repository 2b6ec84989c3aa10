/*
 * Click handler for the reset confirmation that only cancels the dialog. The which argument is
 * ignored, so it does the same on whatever button it is set on.
 */
package app.handlers;

import android.content.DialogInterface;

/** Cancels the reset-edit confirmation dialog (No). */
public final class ResetCancelDialogListener implements DialogInterface.OnClickListener {
    /**
     * The listener holds no state, so one shared instance serves every dialog.
     */
    public static final ResetCancelDialogListener INSTANCE = new ResetCancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // cancel() runs the dialog's cancel listener, if any, before dismissing it.
        dialogInterface.cancel();
    }
}
