/*
 * Draws a white ring that spins while startUpdate's animator runs and becomes a full circle once
 * stopUpdate clears it. Each animation frame stores startAngle and invalidates. onDraw reads the
 * angle, and whether the animator is null, to choose a 270 degree arc or a full 360.
 */
package com.zentetor.test.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 收益数据更新时转动的圆弧，startUpdate 开始转动，stopUpdate 停止
 */
public class SportsView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private ValueAnimator animator;
    private float startAngle;

    public SportsView(Context context) {
        this(context, null);
    }

    public SportsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // A 4 dp stroke, converted to pixels with the display density.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public void startUpdate() {
        // A spin already running is left alone, so repeated calls do not restart it.
        if (animator != null && animator.isRunning()) {
            return;
        }
        // Runs 0 to 360 linearly over 1.5 s and repeats forever: one full turn every 1.5 s at
        // steady speed.
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                startAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopUpdate() {
        if (animator != null) {
            animator.cancel();
            // Nulling the animator is what makes onDraw draw the full ring.
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator when the view leaves the window, so it no longer invalidates
        // the view.
        stopUpdate();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A half-stroke inset keeps the stroke inside the bounds; a 4 px stroke gives a 2 px inset
        // on every side.
        float inset = paint.getStrokeWidth() / 2;
        arcRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(arcRect, startAngle, animator == null ? 360f : 270f, false, paint);
    }
}
