/*
 * Draws a red ring over the editor where the finger is, sized to the brush.
 */
package ab.mp4u.cutpastephoto.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Draws the brush ring at the touch point; mode 1 shows it, 0 hides it. */
public class CursorView extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at 0, so the ring stays hidden until setMode(1).
     */
    private int mode;
    /**
     * -1 keeps the ring hidden until the first moveTo.
     */
    private float x = -1;
    private float y = -1;
    private float radius = 20;

    public CursorView(Context context) {
        this(context, null);
    }

    public CursorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(3);
        ring.setColor(Color.RED);
    }

    /**
     * Does not redraw; callers invalidate after calling it.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Redraws at once. The radius is in screen pixels, half the brush width, so the ring matches
     * the stroke.
     */
    public void moveTo(float x, float y, float radius) {
        this.x = x;
        this.y = y;
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mode == 1 && x >= 0) canvas.drawCircle(x, y, radius, ring);
    }
}
