/*
 * Draws a sticker bitmap stretched to the view's bounds, with an optional outline, and lets a
 * one-finger drag move it. setComponentInfo sizes and places the view from a StickerInfo. Touch
 * handling afterward shifts only the view's translation and leaves the info's fields unchanged. A
 * press reports the sticker to the listener before any move.
 */
package sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.stickers.StickerInfo;

/** A sticker on the editor's canvas: placed and sized by its info, moved by a drag. */
public class StickerView extends View {
    /** Told when the user touches a sticker. */
    public interface OperationListener {
        void onStickerTouched(StickerView sticker);
    }

    /**
     * May stay null; touches then only drag the sticker.
     */
    public OperationListener listener;
    private final Paint border = new Paint();
    private StickerInfo info;
    private boolean borderVisible;
    /**
     * Screen coordinates of the last handled touch point, used as the base for the next move's
     * delta.
     */
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        super(context);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(4);
        border.setColor(Color.rgb(123, 63, 228));
    }

    public void setComponentInfo(StickerInfo info) {
        this.info = info;
        // Width and height are given in pixels as RelativeLayout params. Position and angle go
        // through translation and rotation rather than layout.
        setLayoutParams(new RelativeLayout.LayoutParams(info.width, info.height));
        setTranslationX(info.x);
        setTranslationY(info.y);
        setRotation(info.rotation);
        invalidate();
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (info == null || info.bitmap == null) return;
        // A null source rect draws the whole bitmap, scaled to fill the view.
        canvas.drawBitmap(info.bitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        if (borderVisible) canvas.drawRect(0, 0, getWidth(), getHeight(), border);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getRawX();
            lastY = event.getRawY();
            if (listener != null) listener.onStickerTouched(this);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Raw coordinates are used because the view moves under the finger, which would skew
            // view-relative ones. Example: down at (100, 200) and a move to (130, 190) add 30 to
            // the x translation and take 10 from the y translation.
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
            lastX = event.getRawX();
            lastY = event.getRawY();
        }
        // Returning true for every event, including unhandled ones such as ACTION_UP, keeps the
        // rest of the gesture's events coming to this view.
        return true;
    }
}
