/*
 * Shared, stateless dialog button listener that cancels the dialog it is attached to, whichever
 * button is pressed.
 */
package app.handlers;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener instance;

    static {
        instance = new CancelDialogListener();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
