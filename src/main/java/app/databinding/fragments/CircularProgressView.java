/*
 * Custom view that draws a full grey track ring and, over it, a green arc whose sweep is set by
 * progress against max; each setter triggers a redraw.
 */
package app.databinding.fragments;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the starting degree in proportion to progress / max.
 */
public class CircularProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int max = 100;
    private int startingDegree;
    private float progress;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setStartingDegree(int startingDegree) {
        this.startingDegree = startingDegree;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side and the arc box is inset by it; for example, a
        // 200x100 view gives stroke 10 and a box from 10 to 190 across and 10 to 90 down.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#2E7D32"));
        // The sweep is 360 * progress / max in float; progress 25 of max 100 gives 90 degrees
        // clockwise from startingDegree, where 0 is three o'clock.
        canvas.drawArc(bounds, startingDegree, 360f * progress / max, false, paint);
    }
}
