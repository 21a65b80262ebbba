package com.solvotec.lib_common.func.previewImage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 预览大图的ImageView，进入时放大淡入，退出时缩小淡出
 */
public class SmoothImageView extends AppCompatImageView {

    private static final long DURATION = 300;

    public enum Status {
        STATE_IN, STATE_OUT
    }

    public interface OnTransformOutListener {
        void onTransformCompleted(Status status);
    }

    public SmoothImageView(Context context) {
        super(context);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void transformIn() {
        setScaleX(0.5f);
        setScaleY(0.5f);
        setAlpha(0f);
        animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(DURATION).setListener(null).start();
    }

    public void transformOut(final OnTransformOutListener listener) {
        animate().scaleX(0.5f).scaleY(0.5f).alpha(0f).setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animate().setListener(null);
                        if (listener != null) {
                            listener.onTransformCompleted(Status.STATE_OUT);
                        }
                    }
                }).start();
    }
}
