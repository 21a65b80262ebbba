/*
 * A DefaultItemAnimator whose add and remove animations start sliding at once through
 * ViewPropertyAnimator. Move and change animations are inherited.
 */
package com.solvotec.lib_common.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表条目的增删动画：新条目从右侧滑入，删除的条目向左滑出；移动和变化用默认动画
 */
public class SlideInOutItemAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        // The offset is the root view's width, so the item starts fully past the right edge
        // whatever its own width.
        view.setTranslationX(view.getRootView().getWidth());
        view.animate().translationX(0).setDuration(getAddDuration()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                dispatchAddStarting(holder);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener is cleared because a view's ViewPropertyAnimator is reused;
                // otherwise a later animation on this view would fire these dispatch calls again.
                view.animate().setListener(null);
                // Resets the offset so a recycled view is not left shifted.
                view.setTranslationX(0);
                dispatchAddFinished(holder);
            }
        }).start();
        // Returning false tells RecyclerView that no runPendingAnimations call is needed, because
        // the animation has already started.
        return false;
    }

    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        // Slides left by the root view's width, so the item leaves fully past the left edge.
        view.animate().translationX(-view.getRootView().getWidth()).setDuration(getRemoveDuration())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        dispatchRemoveStarting(holder);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        view.setTranslationX(0);
                        dispatchRemoveFinished(holder);
                    }
                }).start();
        return false;
    }
}
