/*
 * Draws a ring that grows clockwise from the top and, once complete, a mark inside it.
 * ErrorToastView shares this Paint, changing only the colour and overriding drawMark. startAnim
 * drives progress from 0 to 1 and redraws each frame, while onDraw derives every size from the
 * view's current bounds.
 */
package com.myproject.urbanfitapplication.model;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Green circle with a tick, shown in success_toast_layout. startAnim draws the circle round
 * from the top, then the tick.
 */
public class SuccessToastView extends View {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * progress starts at 1, so before startAnim runs the finished ring and mark are drawn.
     */
    private float progress = 1f;

    public SuccessToastView(Context context) {
        this(context, null);
    }

    public SuccessToastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuccessToastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#4CAF50"));
    }

    public void startAnim() {
        // The animation runs for 600 ms; each update stores the fraction and calls invalidate,
        // which schedules onDraw.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a 120 by 100 view gives size 100, a stroke of about 8.3 and r of about 41.7
        // around (60, 50). The stroke is centred on r, so its outer edge at about 45.8 stays
        // inside the 50-pixel half height.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = size / 2f - stroke;
        paint.setStrokeWidth(stroke);
        oval.set(cx - r, cy - r, cx + r, cy + r);
        // -90 degrees is the top of the ring; a progress of 0.5 sweeps 180 degrees, half the ring.
        canvas.drawArc(oval, -90, 360 * progress, false, paint);
        if (progress >= 1f) {
            drawMark(canvas, cx, cy, r);
        }
    }

    /** The tick inside the circle. */
    protected void drawMark(Canvas canvas, float cx, float cy, float r) {
        canvas.drawLine(cx - r * 0.45f, cy, cx - r * 0.1f, cy + r * 0.35f, paint);
        canvas.drawLine(cx - r * 0.1f, cy + r * 0.35f, cx + r * 0.5f, cy - r * 0.3f, paint);
    }
}
