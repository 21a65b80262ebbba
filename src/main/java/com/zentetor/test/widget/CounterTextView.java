/*
 * Counts a number up from zero in a TextView over one second, with a helper that builds the
 * decimal pattern. Only one animator is kept: a new call cancels the running one first.
 */
package com.zentetor.test.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.text.DecimalFormat;

/**
 * 数字从0滚动到目标值的TextView
 */
public class CounterTextView extends AppCompatTextView {

    private ValueAnimator animator;

    public CounterTextView(Context context) {
        super(context);
    }

    public CounterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A format with the given number of decimals, e.g. 2 gives "0.00".
     */
    public static DecimalFormat getDecimalFormat(int decimals) {
        StringBuilder pattern = new StringBuilder("0");
        for (int i = 0; i < decimals; i++) {
            // The first pass adds the point, later passes add one digit each: 0 decimals give "0",
            // 3 give "0.000".
            pattern.append(i == 0 ? ".0" : "0");
        }
        return new DecimalFormat(pattern.toString());
    }

    /**
     * Counts up from 0 to the value in one second, showing each step in the given format.
     */
    public void showAnimation(float value, final DecimalFormat format) {
        // Cancelling first stops two animators from writing the text in turns.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, value);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is a Float, which DecimalFormat formats as a Number.
                setText(format.format(animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
