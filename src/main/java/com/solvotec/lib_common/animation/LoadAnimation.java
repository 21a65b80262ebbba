/*
 * Entry animation for list items: each item starts half its measured height below its place and
 * fully transparent; a 200 px item starts 100 px lower.
 */
package com.solvotec.lib_common.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.chad.library.adapter.base.animation.BaseAnimation;

/**
 * 列表条目进入时的动画：从下方上移并淡入
 */
public class LoadAnimation implements BaseAnimation {

    @Override
    public Animator[] getAnimators(View view) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight() / 2f, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        };
    }
}
