package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.MainEditActivity;

import android.content.DialogInterface;
import android.graphics.Bitmap;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    /**
     * A stateless shared instance. Any button only cancels the dialog.
     */
    public static final CancelDialogListener instance;

    static {
        instance = new CancelDialogListener();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Bitmap bitmap = MainEditActivity.placeholderBitmap;
        dialog.cancel();
    }
}
