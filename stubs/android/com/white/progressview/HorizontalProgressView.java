// Stand-in for progressview's HorizontalProgressView: a horizontal bar that draws the reached part of
// a 0-100 progress over the rest (not served by any registry).
package com.white.progressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class HorizontalProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private int normalBarSize;
    private int reachBarSize;
    private int normalBarColor;
    private int reachBarColor;

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /** Bar height in dp. */
    public void setNormalBarSize(int normalBarSize) {
        this.normalBarSize = dp2px(normalBarSize);
        requestLayout();
    }

    /** Bar height in dp. */
    public void setReachBarSize(int reachBarSize) {
        this.reachBarSize = dp2px(reachBarSize);
        requestLayout();
    }

    public void setNormalBarColor(int normalBarColor) {
        this.normalBarColor = normalBarColor;
        invalidate();
    }

    public void setReachBarColor(int reachBarColor) {
        this.reachBarColor = reachBarColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.max(normalBarSize, reachBarSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float reachEnd = left + (right - left) * progress / 100f;
        paint.setColor(normalBarColor);
        canvas.drawRect(reachEnd, centerY - normalBarSize / 2f, right, centerY + normalBarSize / 2f, paint);
        paint.setColor(reachBarColor);
        canvas.drawRect(left, centerY - reachBarSize / 2f, reachEnd, centerY + reachBarSize / 2f, paint);
    }

    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
