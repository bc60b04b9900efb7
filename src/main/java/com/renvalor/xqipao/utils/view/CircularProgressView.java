/*
 * Draws a ring in two passes: a faint full circle, then a colored arc whose sweep follows the
 * stored progress. setProgress clamps the value and requests a redraw.
 */
package com.renvalor.xqipao.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled clockwise from the top by the progress, 0 to 100.
 */
public class CircularProgressView extends View {
    private final Paint back = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint front = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A stroke of 6 dp converted to pixels, shared by both paints.
        float width = 6 * getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{back, front}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(width);
        }
        back.setColor(Color.parseColor("#33FFFFFF"));
        front.setColor(Color.parseColor("#FFDA8A"));
    }


    public void setProgress(int progress) {
        // Clamps to the range 0 to 100; for example, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = back.getStrokeWidth() / 2;
        // Insets the oval by half the stroke so the whole stroke stays inside the view bounds.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, back);
        // Starts at -90 degrees, which is the top. Progress 25 sweeps 360 * 25 / 100 = 90 degrees.
        canvas.drawArc(oval, -90, 360 * progress / 100f, false, front);
    }
}
