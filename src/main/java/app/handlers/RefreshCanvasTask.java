package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.MainRemoverActivity;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/** Fills the region at the touch point, refreshes the editor and then hides the progress overlay. */
public final class RefreshCanvasTask implements Runnable {
    public final MainRemoverActivity activity;

    public RefreshCanvasTask(MainRemoverActivity activity) {
        this.activity = activity;
    }

    /**
     * The fill starts at the touch point. The colour found there is the target and 0 (transparent)
     * the replacement.
     */
    @Override
    public void run() {
        // Any exception, including touch coordinates outside the bitmap, is swallowed; the
        // overlay is hidden either way.
        try {
            Objects.requireNonNull(this.activity);
            MainRemoverActivity mainRemoverActivity = this.activity;
            Bitmap bitmap = mainRemoverActivity.currentBitmap;
            Point point = new Point(this.activity.touchX, this.activity.touchY);
            Bitmap pixelSource = this.activity.currentBitmap;
            Intrinsics.checkNotNull(pixelSource);
            MainRemoverActivity.floodFill(mainRemoverActivity, bitmap, point, pixelSource.getPixel(this.activity.touchX, this.activity.touchY), 0);
            // History is saved only when an edit is pending. A new edit leaves nothing to redo.
            if (this.activity.pendingEdit) {
                this.activity.saveHistory();
                this.activity.updateCanvas();
                this.activity.getBinding().undoButton.setEnabled(true);
                this.activity.getBinding().redoButton.setEnabled(false);
            }
        } catch (Throwable ignored) {
        }
        // Handler() binds to the calling thread's looper. The overlay hides 100 ms later.
        new Handler().postDelayed(new HideOverlayRunnable(), 100L);
    }

    public final class HideOverlayRunnable implements Runnable {
        @Override
        public void run() {
            // Hidden, but still taking up its layout space.
            RefreshCanvasTask.this.activity.getBinding().progressLayout.setVisibility(View.INVISIBLE);
            MainRemoverActivity mainRemoverActivity = RefreshCanvasTask.this.activity;
            Objects.requireNonNull(mainRemoverActivity);
            // Re-enable touch input on the window.
            mainRemoverActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
