/*
 * Reports taps on the right compound drawable of an EditText to a RightClickListener. On
 * ACTION_DOWN it checks whether the touch x lies within the drawable's intrinsic width, measured
 * inward from the right padding edge. If so and a listener is set, it calls onClick and consumes
 * the event without passing it to super. Every other touch goes through normal EditText handling.
 * LeftClickListener declares no methods and is only stored.
 */
package com.zentetor.test.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DrawableEditText extends AppCompatEditText {

    private LeftClickListener mOnClickLeftListener;//左侧的点击事件
    private RightClickListener mOnClickRightListener;//右侧的点击事件


    public DrawableEditText(Context context) {
        super(context);
    }

    public DrawableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnClickLeftListener(LeftClickListener onClickLeftListener) {
        mOnClickLeftListener = onClickLeftListener;
    }

    public void setOnClickRightListener(RightClickListener onClickRightListener) {
        mOnClickRightListener = onClickRightListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // True survives only when the right-drawable branch breaks out; the default branch
        // overwrites it with the superclass result.
        boolean result = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Drawable drawableLeft = getCompoundDrawables()[1];
                Drawable drawableRight = getCompoundDrawables()[2];
                // Example: width 400, right padding 16 and a 48-pixel drawable give a hit when x
                // is greater than 336.
                if (null != drawableRight &&
                        (event.getX() > (getWidth() - getPaddingRight() - drawableRight.getIntrinsicWidth()))
                        && mOnClickRightListener != null) {
                    mOnClickRightListener.onClick();
                    break;
                }
            // A down event that misses the drawable falls through to here, so the EditText still
            // receives it for focus and cursor placement.
            default:
                result = super.onTouchEvent(event);
        }
        return result;
    }

    public interface LeftClickListener {

    }

    public interface RightClickListener {
        void onClick();
    }
}
