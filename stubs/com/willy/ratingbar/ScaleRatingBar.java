// Stand-in for the rating bar library com.willy.ratingbar (not served here): five stars drawn,
// a touch or drag sets the rating, and the listener is told of each change.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScaleRatingBar extends View {
    public static final int STARS = 5;

    public interface OnRatingChangeListener {
        void onRatingChange(ScaleRatingBar ratingBar, float rating, boolean fromUser);
    }

    private final Paint filled = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;
    private OnRatingChangeListener listener;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        // Library attributes in attrs, such as star count or rating, are not read here, unlike the
        // library.
        super(context, attrs);
        filled.setColor(Color.rgb(255, 193, 7));
        empty.setColor(Color.rgb(189, 189, 189));
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private void setRating(float value, boolean fromUser) {
        float clamped = Math.max(0, Math.min(STARS, value));
        if (clamped == rating) return;
        rating = clamped;
        invalidate();
        if (listener != null) listener.onRatingChange(this, rating, fromUser);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float starWidth = getWidth() / (float) STARS;
            // Whole stars only: x 30 on a 100-pixel bar gives ceil(30/20) = 2; the library also
            // honours step size.
            if (starWidth > 0) setRating((float) Math.ceil(event.getX() / starWidth), true);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (STARS * 40 * density), widthMeasureSpec);
        int height = resolveSize((int) (40 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float starWidth = getWidth() / (float) STARS;
        float radius = Math.min(starWidth, getHeight()) * 0.45f;
        for (int i = 0; i < STARS; i++) {
            // A rating of 2.5 fills three whole stars; the library fills the third partly.
            canvas.drawPath(star(starWidth * i + starWidth / 2, getHeight() / 2f, radius), i < rating ? filled : empty);
        }
    }

    private static Path star(float cx, float cy, float outer) {
        Path path = new Path();
        float inner = outer * 0.45f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
        return path;
    }
}
