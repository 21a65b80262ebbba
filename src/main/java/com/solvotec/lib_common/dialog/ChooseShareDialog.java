/*
 * Bottom-anchored share picker that slides its four share buttons up in a staggered animation when
 * shown. A clicked button is reported to a ShareListener as an integer tag from 1 to 4. The caller
 * registers the listener with setShareListener before showing the dialog. Dismissing, including
 * through the cancel button, drops the listener, so a dialog reused after closing needs the
 * listener set again.
 */
package com.solvotec.lib_common.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.solvotec.lib_common.R;

public class ChooseShareDialog extends BaseDialogFragment {

    private ShareListener shareListener;

    public ChooseShareDialog() {
        // Chained base-class setters give a 0.3 dim behind the dialog, no side margin and a bottom
        // anchor, and a touch outside the dialog cancels it.
        setDimAmount(0.3F).setMargin(0).setShowBottom(true).setOutCancel(true);
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialogFragment dialog) {

        startEntryAnimation(holder);

        holder.setOnClickListener(R.id.td_share_by_qq_friend, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that arrives with no listener registered, or after dismiss has cleared
                // it, is ignored. Tags run from 1 to 4 in the order the four buttons are bound
                // here.
                if (null != shareListener) {
                    shareListener.onShareTargetSelected(1);
                }
            }
        });
        holder.setOnClickListener(R.id.td_share_by_qq_zone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != shareListener) {
                    shareListener.onShareTargetSelected(2);
                }
            }
        });
        holder.setOnClickListener(R.id.td_share_by_wechat, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != shareListener) {
                    shareListener.onShareTargetSelected(3);
                }
            }
        });
        holder.setOnClickListener(R.id.td_share_by_wechat_zone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != shareListener) {
                    shareListener.onShareTargetSelected(4);
                }
            }
        });
        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void startEntryAnimation(ViewHolder holder) {
        // Each button starts 200 pixels below its layout position and slides back to 0. Start
        // delays of 0, 50, 100 and 150 ms stagger them, so the last button lands at 150 + 500 =
        // 650 ms.
        float mTransY = 200;
        ObjectAnimator animator_qq = ObjectAnimator.ofFloat(holder.getView(R.id.td_share_by_qq_friend), "translationY", mTransY, 0);
        ObjectAnimator animator_qq_zone = ObjectAnimator.ofFloat(holder.getView(R.id.td_share_by_qq_zone), "translationY", mTransY, 0);
        animator_qq_zone.setStartDelay(50);
        ObjectAnimator animator_wx = ObjectAnimator.ofFloat(holder.getView(R.id.td_share_by_wechat), "translationY", mTransY, 0);
        animator_wx.setStartDelay(100);
        ObjectAnimator animator_wx_zone = ObjectAnimator.ofFloat(holder.getView(R.id.td_share_by_wechat_zone), "translationY", mTransY, 0);
        animator_wx_zone.setStartDelay(150);

        AnimatorSet mAnimatorSet = new AnimatorSet();
        // The set's duration overrides each child animator's own duration. The overshoot
        // interpolator carries the buttons slightly past 0 before they settle.
        mAnimatorSet.setDuration(500);
        mAnimatorSet.setInterpolator(new OvershootInterpolator());
        mAnimatorSet.playTogether(animator_qq, animator_qq_zone, animator_wx, animator_wx_zone);
        mAnimatorSet.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        clearShareListener();
    }

    public void clearShareListener() {
        shareListener = null;
    }

    public interface ShareListener {

        void onShareTargetSelected(int tag);

    }

}
