/*
 * Second toolbar click handler for the remover editor, using the same MainRemoverActivity state as
 * the back, undo, apply and restore listener. The action fixed at construction selects one of four
 * paths. Reset only opens a confirmation dialog, and the work happens in ResetConfirmListener if
 * Yes is chosen. Redo mirrors undo by moving the newest redo entry back onto the undo lists.
 * Eraser switches the tool to MODE_ERASE, and auto hands off to autoErase.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.MainRemoverActivity;

import android.app.AlertDialog;
import android.text.Html;
import android.view.View;

import editmode.Analytics;

import kotlin.jvm.internal.Intrinsics;
import photobackgrounderaser.objectremoval.cropphotoscut.R;

/** Toolbar click listener for the editor (reset, redo, eraser, auto). */
public final class EditToolbarListener implements View.OnClickListener {
    public final int action;
    public final MainRemoverActivity activity;

    public EditToolbarListener(MainRemoverActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                MainRemoverActivity removerActivity = activity;
                Intrinsics.checkNotNullParameter(removerActivity, "this$0");
                Analytics.tracker.logEvent("edit_reset", null);
                AlertDialog.Builder builder = new AlertDialog.Builder(removerActivity, R.style.AlertDialogCustom);
                builder.setTitle(removerActivity.getString(R.string.warning));
                builder.setMessage(removerActivity.getString(R.string.progress_will));
                // No sits on the neutral button and Yes on the negative button. Only the Yes
                // listener touches the editor, by clearing the history and repainting the
                // original.
                builder.setNeutralButton(Html.fromHtml(removerActivity.getString(R.string.no)), ResetCancelDialogListener.INSTANCE);
                builder.setNegativeButton(Html.fromHtml(removerActivity.getString(R.string.yes)), new ResetConfirmListener(removerActivity));
                builder.show();
                return;
            }
            case 1: {
                MainRemoverActivity removerActivity = activity;
                Intrinsics.checkNotNullParameter(removerActivity, "this$0");
                Analytics.tracker.logEvent("edit_redo", null);
                // Redo is ignored while runningTasks is non-zero, the same guard that undo uses.
                if (removerActivity.runningTasks != 0) {
                    return;
                }
                removerActivity.pendingEdit = false;
                int size = removerActivity.redoPaths.size();
                if (size != 0) {
                    // Redo is disabled before its last entry moves. For example, with 3 redo
                    // entries the entry at index 2 moves and 2 remain; with 1 entry, index 0 moves
                    // and the list is left empty.
                    if (size == 1) {
                        removerActivity.getBinding().redoButton.setEnabled(false);
                    }
                    int index = size - 1;
                    // The four redo lists are moved in step onto the matching undo lists, which
                    // keeps their indexes aligned with each other.
                    removerActivity.undoPaints.add(removerActivity.redoPaints.remove(index));
                    removerActivity.undoPaths.add(removerActivity.redoPaths.remove(index));
                    removerActivity.undoModes.add(removerActivity.redoModes.remove(index));
                    removerActivity.undoSizes.add(removerActivity.redoSizes.remove(index));
                    if (!removerActivity.getBinding().undoButton.isEnabled()) {
                        removerActivity.getBinding().undoButton.setEnabled(true);
                    }
                    removerActivity.redrawCanvas(false);
                    return;
                }
                return;
            }
            case 2: {
                MainRemoverActivity removerActivity = activity;
                Intrinsics.checkNotNullParameter(removerActivity, "this$0");
                Analytics.tracker.logEvent("edit_screen_eraser", null);
                // Shows the brush option and size controls.
                removerActivity.getBinding().brushOptionsLayout.setVisibility(View.VISIBLE);
                removerActivity.getBinding().brushSizeLayout.setVisibility(View.VISIBLE);
                // Leaving restore mode redraws the canvas only when there is undo history.
                // With none, the canvas is left as it is.
                if (removerActivity.toolMode == MainRemoverActivity.MODE_RESTORE) {
                    removerActivity.toolMode = MainRemoverActivity.MODE_ERASE;
                    if (removerActivity.undoPaths.size() > 0) {
                        removerActivity.redrawCanvas(false);
                    }
                }
                removerActivity.getBinding().editorView.setPan(false);
                // toolMode is set to MODE_ERASE here whatever it was before, so the branch above
                // only matters for the redraw it may trigger.
                removerActivity.toolMode = MainRemoverActivity.MODE_ERASE;
                removerActivity.applyToolMode(MainRemoverActivity.MODE_ERASE);
                removerActivity.getBinding().cursorView.setMode(1);
                removerActivity.getBinding().cursorView.invalidate();
                return;
            }
            default: {
                MainRemoverActivity removerActivity = activity;
                Intrinsics.checkNotNullParameter(removerActivity, "this$0");
                // Apart from logging the event, auto mode performs all of its work inside
                // autoErase.
                Analytics.tracker.logEvent("edit_auto", null);
                removerActivity.autoErase();
                return;
            }
        }
    }
}
