package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

/** Stands in for BRVAH's BaseAnimation: the animators played on a row as it appears. */
public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
