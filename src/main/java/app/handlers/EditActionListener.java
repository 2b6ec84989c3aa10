/*
 * Click handler for the remover editor's toolbar that works directly on the MainRemoverActivity's
 * shared state. That state is the four parallel undo and redo lists, toolMode, pendingEdit,
 * runningTasks, the bitmaps and the canvas. The action fixed at construction picks one of four
 * paths. Undo and apply do nothing while runningTasks is non-zero. Undo moves the newest history
 * entry onto the redo side and redraws. Apply commits the edit and then starts ApplyEditCoroutine
 * on the main dispatcher. Restore switches the tool to MODE_RESTORE and paints a tinted preview of
 * the original under the current image.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.MainRemoverActivity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.activity.ComponentActivity;

import editmode.Analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Dispatchers;

/** Toolbar click listener for the editor (back, undo, apply, restore). */
public final class EditActionListener implements View.OnClickListener {
    /**
     * Chosen once by the constructor; each view gets its own instance, so one instance always
     * performs the same action.
     */
    public final int action;
    public final MainRemoverActivity activity;

    public EditActionListener(MainRemoverActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * action 0 is back, 1 undo, 2 apply and any other value restore. restoreMode is the toolMode
     * value for restore.
     */
    @Override
    public final void onClick(View view) {
        int restoreMode = MainRemoverActivity.MODE_RESTORE;
        switch (this.action) {
            case 0: {
                ComponentActivity removerActivity = activity;
                Intrinsics.checkNotNullParameter(removerActivity, "this$0");
                removerActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                MainRemoverActivity removerActivity = activity;
                Intrinsics.checkNotNullParameter(removerActivity, "this$0");
                Analytics.tracker.logEvent("edit_undo", null);
                // A non-zero runningTasks means background work is still changing the history, so
                // undo is ignored rather than moving entries underneath it.
                if (removerActivity.runningTasks != 0) {
                    return;
                }
                removerActivity.pendingEdit = false;
                int size = removerActivity.undoPaths.size();
                if (size != 0) {
                    // With one entry left, the move below empties the undo side, so the button is
                    // disabled first; for example, a size of 1 gives index 0, and afterwards
                    // undoPaths is empty.
                    if (size == 1) {
                        removerActivity.getBinding().undoButton.setEnabled(false);
                    }
                    int index = size - 1;
                    // The paint, path, mode and size lists are parallel: the same index in each
                    // describes one stroke. All four must move together, or later undo and redo
                    // would pair the wrong paint with a path.
                    removerActivity.redoPaints.add(removerActivity.undoPaints.remove(index));
                    removerActivity.redoPaths.add(removerActivity.undoPaths.remove(index));
                    removerActivity.redoModes.add(removerActivity.undoModes.remove(index));
                    removerActivity.redoSizes.add(removerActivity.undoSizes.remove(index));
                    if (!removerActivity.getBinding().redoButton.isEnabled()) {
                        removerActivity.getBinding().redoButton.setEnabled(true);
                    }
                    removerActivity.redrawCanvas(false);
                    return;
                }
                return;
            }
            case 2: {
                MainRemoverActivity removerActivity = activity;
                Intrinsics.checkNotNullParameter(removerActivity, "this$0");
                if (removerActivity.runningTasks != 0) {
                    return;
                }
                // In restore mode, the canvas is redrawn with true and the edit committed, and
                // then the restore preview is rebuilt on top of the result.
                if (removerActivity.toolMode == restoreMode) {
                    removerActivity.redrawCanvas(true);
                    removerActivity.commitEdit();
                    Bitmap currentBitmap = removerActivity.currentBitmap;
                    Intrinsics.checkNotNull(currentBitmap);
                    Bitmap configSource = removerActivity.currentBitmap;
                    Intrinsics.checkNotNull(configSource);
                    // currentBitmap is copied before anything is drawn on the canvas. The copy is
                    // then laid over the original and the tint, so the preview shows the current
                    // image above a green-washed original.
                    Bitmap currentCopy = currentBitmap.copy(configSource.getConfig(), false);
                    Canvas canvas = removerActivity.getCanvas();
                    Bitmap originalBitmap = removerActivity.originalBitmap;
                    Intrinsics.checkNotNull(originalBitmap);
                    canvas.drawBitmap(originalBitmap, 0.0f, 0.0f, null);
                    // Green tint marks the area that can be restored.
                    removerActivity.getCanvas().drawColor(Color.argb(150, 0, 255, 20));
                    removerActivity.getCanvas().drawBitmap(currentCopy, 0.0f, 0.0f, null);
                } else {
                    removerActivity.commitEdit();
                }
                // Both the restore branch and the erase branch reach this launch only after
                // commitEdit has run.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(removerActivity), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, c) -> ApplyEditCoroutineKt.ApplyEditCoroutine(removerActivity, c));
                return;
            }
            default: {
                MainRemoverActivity removerActivity = activity;
                Intrinsics.checkNotNullParameter(removerActivity, "this$0");
                Analytics.tracker.logEvent("edit_restore", null);
                // The preview is skipped when restore mode is already active, so a second press
                // does not paint the tint and copy again. It is also skipped when there is no
                // original bitmap to show underneath.
                if (removerActivity.toolMode != restoreMode && removerActivity.originalBitmap != null) {
                    Bitmap currentBitmap = removerActivity.currentBitmap;
                    Intrinsics.checkNotNull(currentBitmap);
                    Bitmap configSource = removerActivity.currentBitmap;
                    Intrinsics.checkNotNull(configSource);
                    Bitmap currentCopy = currentBitmap.copy(configSource.getConfig(), false);
                    Canvas canvas = removerActivity.getCanvas();
                    Bitmap originalBitmap = removerActivity.originalBitmap;
                    Intrinsics.checkNotNull(originalBitmap);
                    canvas.drawBitmap(originalBitmap, 0.0f, 0.0f, null);
                    // Green tint marks the area that can be restored.
                    removerActivity.getCanvas().drawColor(Color.argb(150, 0, 255, 20));
                    removerActivity.getCanvas().drawBitmap(currentCopy, 0.0f, 0.0f, null);
                }
                removerActivity.getBinding().brushOptionsLayout.setVisibility(View.VISIBLE);
                removerActivity.getBinding().brushSizeLayout.setVisibility(View.VISIBLE);
                removerActivity.getBinding().editorView.setPan(false);
                // toolMode is assigned before applyToolMode is called, so the activity's field
                // already holds the new mode during that call.
                removerActivity.toolMode = restoreMode;
                removerActivity.applyToolMode(restoreMode);
                // The cursor view is set to mode 1 and then invalidated, so it redraws with the
                // new mode straight away.
                removerActivity.getBinding().cursorView.setMode(1);
                removerActivity.getBinding().cursorView.invalidate();
                return;
            }
        }
    }
}
