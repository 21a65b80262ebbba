package com.solvotec.shapebuttonlib;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Button drawn by a TouchFeedbackDrawable: a default fill, a pressed fill, a 1dp stroke and an
 * optional ripple. startCountdown disables it and shows the seconds left, then restores it.
 */
public class ShapeButton extends AppCompatButton {

    private final TouchFeedbackDrawable drawable = new TouchFeedbackDrawable();
    private final int strokeWidth;
    private CountDownTimer countDownTimer;

    public ShapeButton(Context context) {
        this(context, null);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public ShapeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
        setBackground(drawable);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        drawable.setSize(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            drawable.handleTouch(event);
        }
        return super.onTouchEvent(event);
    }

    public void setStrokeColor(int color) {
        drawable.setStrokeStyle(strokeWidth, color);
    }

    public void setRippleColor(int color) {
        drawable.setRippleColor(color);
    }

    public void setBgPressColor(int color) {
        drawable.setBackgroundColor(color);
    }

    public void setBgDefaultColor(int color) {
        drawable.setHighlightColor(color);
    }

    /**
     * Disabled for the given time, showing the seconds left, e.g. "8s"; afterwards the text and
     * the enabled state come back.
     */
    public void startCountdown(long millis) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        final CharSequence text = getText();
        setEnabled(false);
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText(text);
                setEnabled(true);
                countDownTimer = null;
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
