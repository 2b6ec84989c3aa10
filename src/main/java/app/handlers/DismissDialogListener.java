/*
 * Click listener that closes the one dialog it was built with: on a click it checks that the
 * dialog is not null and then calls dismiss on it, whichever branch of the switch on mode runs.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/** Dismisses the dialog when the clicked view is pressed. */
public final class DismissDialogListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog, int mode) {
        // mode only chooses the switch branch in onClick: 0 takes the first case and any other
        // value takes the default.
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Dialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            default: {
                Dialog dialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
                return;
            }
        }
    }
}
