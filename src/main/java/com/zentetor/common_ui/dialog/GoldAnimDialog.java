/*
 * Plays a falling-coin animation over a dimmed screen and then closes itself. convertView builds
 * one drop animator per child of the coin container, runs them in one set, and when the set ends
 * posts a delayed dismiss on the dialog's root view.
 */
package com.zentetor.common_ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.zentetor.common_ui.R;

/**
 * 收到奖励时的金币掉落动画，播完自动关闭
 */
public class GoldAnimDialog extends BaseDialogFragment {

    public GoldAnimDialog() {
        setDimAmount(0.3F).setOutCancel(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gold_anim;
    }

    /**
     * Each coin drops in 100 ms after the one before it; the dialog closes 800 ms after the last
     * lands.
     */
    @Override
    public void convertView(ViewHolder holder, BaseDialogFragment dialog) {
        ViewGroup coins = (ViewGroup) holder.getView(R.id.ll_coins);
        AnimatorSet set = new AnimatorSet();
        AnimatorSet.Builder builder = null;
        for (int i = 0; i < coins.getChildCount(); i++) {
            View coin = coins.getChildAt(i);
            ObjectAnimator drop = ObjectAnimator.ofFloat(coin, "translationY", -600f, 0f);
            drop.setStartDelay(i * 100L);
            drop.setInterpolator(new BounceInterpolator());
            // The first drop anchors the set through play() and the rest join it with with(), so
            // all of them start together and only their start delays stagger them; every child of
            // ll_coins is animated this way.
            builder = builder == null ? set.play(drop) : builder.with(drop);
        }
        // The set's duration overrides each child's, so every fall takes 800 ms. With five coins,
        // the last one starts at 400 ms, lands at 1200 ms, and the dialog closes at about 2000 ms.
        set.setDuration(800);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                View root = getView();
                if (root != null) {
                    root.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The fragment may be removed during the 800 ms wait.
                            // dismissAllowingStateLoss avoids the exception a plain dismiss throws
                            // once the state has been saved.
                            if (isAdded()) {
                                dismissAllowingStateLoss();
                            }
                        }
                    }, 800);
                }
            }
        });
        set.start();
    }
}
