package com.myproject.urbanfitapplication.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * Red circle with a cross, shown in error_toast_layout. startAnim draws the circle round
 * from the top, then the cross.
 */
public class ErrorToastView extends SuccessToastView {

    public ErrorToastView(Context context) {
        this(context, null);
    }

    public ErrorToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#F44336"));
    }

    @Override
    protected void drawMark(Canvas canvas, float cx, float cy, float r) {
        float d = r * 0.4f;
        canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
        canvas.drawLine(cx + d, cy - d, cx - d, cy + d, paint);
    }
}
