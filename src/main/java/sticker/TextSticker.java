/*
 * Shows one editable text as a view drawn at 32 sp in a given typeface, filled with a colour or a
 * tiled bitmap, with a glow of the outline colour around the glyphs. The view moves itself by
 * changing its translation, so its layout position stays put and only the offset grows.
 */
package sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/** A text on the editor's canvas, in its font, colour or texture and outline; moved by a drag. */
public class TextSticker extends AppCompatTextView {
    private float lastX;
    private float lastY;

    public TextSticker(Context context, String text, Typeface typeface, int color, int outline, Bitmap texture) {
        super(context);
        setText(text);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        if (typeface != null) setTypeface(typeface);
        // With a texture, the shader paints the glyphs, and the opaque black only supplies full
        // alpha.
        setTextColor(texture != null ? Color.BLACK : color);
        setShadowLayer(6, 0, 0, outline);
        if (texture != null) {
            getPaint().setShader(new BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event, the down included, claims the gesture, so the later move
        // events reach this view.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getRawX();
            lastY = event.getRawY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Raw screen coordinates are used because getX() is relative to the view, which shifts
            // as it is translated. For example, a down at 100 and then a move to 130 adds 30, and
            // lastX becomes 130.
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
            lastX = event.getRawX();
            lastY = event.getRawY();
        }
        return true;
    }
}
