/*
 * A View that draws one bitmap scaled to fit and, while inEdit is set, a selection overlay. In
 * onTouchEvent, a press on a handle reports delete or bring-to-front to the Listener, and a press
 * elsewhere reports select. Moves drag the view by changing its translation. The view never sets
 * inEdit itself; its owner does that through setInEdit.
 */
package app.stickers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture layer of the editor's canvas: a touch selects it, a drag moves it. While selected it
 * shows a border and two handles: the top-left one deletes the layer, the top-right one brings it
 * to the front.
 */
public class StickerLayer extends View {
    public interface Listener {
        void onSelect(StickerLayer selected);

        void onDelete();

        void onBringToFront(StickerLayer target);
    }

    private final Bitmap bitmap;
    private final Paint border = new Paint();
    private final Paint deleteHandle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frontHandle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handle;
    private Listener listener;
    private boolean inEdit;
    private float lastX;
    private float lastY;

    public StickerLayer(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        // The handle size is both the circle's diameter and the side of the square that catches
        // its touches.
        handle = UnitUtils.dpToPx(context, 24);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(4);
        border.setColor(Color.rgb(123, 63, 228));
        deleteHandle.setColor(Color.RED);
        frontHandle.setColor(Color.rgb(46, 125, 50));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        // invalidate forces a redraw, so the border and handles appear or disappear at once.
        invalidate();
    }

    public boolean isInEdit() {
        return inEdit;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the bitmap's own size; resolveSize cuts it down to the parent's limit when
        // there is one.
        setMeasuredDimension(resolveSize(bitmap.getWidth(), widthMeasureSpec), resolveSize(bitmap.getHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fits the bitmap inside while keeping its aspect. A 200x100 bitmap in a 400x400 view
        // gives scale min(2, 4) = 2, so it draws at 400x200, shifted down by 100 to center it.
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        canvas.save();
        canvas.translate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.restore();
        if (inEdit) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), border);
            canvas.drawCircle(handle / 2, handle / 2, handle / 2, deleteHandle);
            canvas.drawCircle(getWidth() - handle / 2, handle / 2, handle / 2, frontHandle);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are stored because moving the view shifts its own
                // coordinates, while deltas in raw coordinates stay steady as it slides.
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Delete is checked first, so on a view narrower than two handles, a touch where
                // the two squares overlap deletes.
                if (inEdit && event.getY() < handle && event.getX() < handle) {
                    if (listener != null) listener.onDelete();
                    return true;
                }
                if (inEdit && event.getY() < handle && event.getX() > getWidth() - handle) {
                    // bringToFront reorders the view within its parent before the listener is
                    // told.
                    bringToFront();
                    if (listener != null) listener.onBringToFront(this);
                    return true;
                }
                // A press on an already selected layer, away from the handles, calls nothing and
                // simply starts a drag.
                if (!inEdit && listener != null) listener.onSelect(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(getTranslationX() + event.getRawX() - lastX);
                setTranslationY(getTranslationY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            // Every other action is consumed too, so touches never pass to views underneath.
            default:
                return true;
        }
    }
}
