package com.solvotec.lib_common.util;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * 让View左右摇摆以吸引注意
 */
public class ShakeAnimator {

    /**
     * Repeats forever: each period of the given length starts with a short swing of the given
     * degrees either way, then the view rests until the period ends.
     */
    public static void shake(View view, float degrees, long period) {
        PropertyValuesHolder rotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.04f, -degrees),
                Keyframe.ofFloat(0.08f, degrees),
                Keyframe.ofFloat(0.12f, -degrees),
                Keyframe.ofFloat(0.16f, degrees),
                Keyframe.ofFloat(0.2f, 0f),
                Keyframe.ofFloat(1f, 0f));
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, rotation);
        animator.setDuration(period);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }
}
