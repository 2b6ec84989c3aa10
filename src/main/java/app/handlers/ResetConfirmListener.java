/*
 * Runs when Yes is chosen in the reset confirmation dialog. It clears the undo and redo history,
 * paints originalBitmap back onto the editing canvas and replaces backupBitmap with a fresh
 * mutable copy of the original. It then redraws the editor view, disables both undo and redo and
 * clears pendingEdit. originalBitmap must be non-null, or the not-null checks throw before
 * anything is painted.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.MainRemoverActivity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import kotlin.jvm.internal.Intrinsics;

/** Resets edit history and restores original bitmaps when Yes is pressed in reset edit dialog. */
public final class ResetConfirmListener implements DialogInterface.OnClickListener {
    public final MainRemoverActivity activity;

    public ResetConfirmListener(MainRemoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainRemoverActivity removerActivity = activity;
        Intrinsics.checkNotNullParameter(removerActivity, "this$0");
        // The history is cleared before the repaint, so no older stroke can be replayed over the
        // restored original.
        removerActivity.clearHistory();
        Canvas canvas = removerActivity.getCanvas();
        Bitmap originalBitmap = removerActivity.originalBitmap;
        Intrinsics.checkNotNull(originalBitmap);
        canvas.drawBitmap(originalBitmap, 0.0f, 0.0f, null);
        Bitmap backupBitmap = removerActivity.backupBitmap;
        // Any previous backup is recycled to free its pixel memory before it is replaced.
        if (backupBitmap != null) {
            Intrinsics.checkNotNull(backupBitmap);
            backupBitmap.recycle();
            removerActivity.backupBitmap = null;
        }
        Bitmap original = removerActivity.originalBitmap;
        Intrinsics.checkNotNull(original);
        Bitmap configSource = removerActivity.originalBitmap;
        Intrinsics.checkNotNull(configSource);
        // The copy is requested as mutable (true), so it can be drawn on later, unlike the
        // read-only copies that the restore preview makes.
        removerActivity.backupBitmap = original.copy(configSource.getConfig(), true);
        removerActivity.getBinding().editorView.invalidate();
        // Both history buttons are disabled because clearHistory has just emptied both sides.
        removerActivity.getBinding().undoButton.setEnabled(false);
        removerActivity.getBinding().redoButton.setEnabled(false);
        removerActivity.pendingEdit = false;
    }
}
