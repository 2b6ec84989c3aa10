/*
 * Draws one bitmap scaled to fit and centred. Touch points are converted back to bitmap pixels
 * with the inverse of the same matrix, so drawing and touch mapping agree.
 */
package ab.mp4u.cutpastephoto.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

/** Shows the bitmap being erased, fitted and centred; maps touches to bitmap pixels. */
public class EditorView extends View {
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;
    private boolean pan;

    public EditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    /** In pan mode touches move nothing on the picture. */
    public void setPan(boolean pan) {
        this.pan = pan;
    }

    public boolean isPan() {
        return pan;
    }

    /** The scale from bitmap pixels to view pixels. */
    public float getScale() {
        // Before layout or without a bitmap the scale is 1, so brush widths divided by it stay
        // finite.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return 1f;
        // The smaller ratio fits the whole picture: a 2000x1000 bitmap in a 1080x1920 view gives
        // min(0.54, 1.92) = 0.54.
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    /** The bitmap pixel under a point of this view. */
    public float[] toBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        fitMatrix().invert(inverse);
        float[] point = {x, y};
        // Touches on the empty margins map outside the bitmap, so callers must check bounds.
        inverse.mapPoints(point);
        return point;
    }

    private Matrix fitMatrix() {
        // The single matrix is rebuilt on every call, so size changes are picked up without extra
        // state.
        matrix.reset();
        if (bitmap != null) {
            float scale = getScale();
            matrix.postScale(scale, scale);
            // Centres the leftover space. In the example above the picture is 540 high, so it
            // moves down (1920 - 540) / 2 = 690.
            matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        }
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) canvas.drawBitmap(bitmap, fitMatrix(), null);
    }
}
