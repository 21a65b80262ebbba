/*
 * Shows the new-user red packet dialog and, as soon as it is built, asks the presenter to claim
 * the first reward, reporting progress to the caller through its Listener. The constructor must
 * bind the views before showTip, since showTip writes to the tip view and then starts the request.
 * Success calls onRewardClaimed; failure hides loading and shows a toast. Dismissing clears the
 * listener and detaches the presenter, so later server replies reach no view.
 */
package com.zentetor.test.module.red_packet.new_user;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.util.TextFormatter;
import com.solvotec.shapebuttonlib.ShapeButton;
import com.zentetor.test.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 未完善资料红包弹窗
 */
public class RedPacketPopup extends BasePopupWindow implements RedPacketContract.View2{

    private TextView tipView;

    private ImageView closeButton;

    private ShapeButton completeButton;
    private Listener listener;
    private RedPacketPresenter presenter;
    private int amount;
    /**
     * rewardAmount is formatted into the tip text; the listener must be non-null here because
     * showLoading calls it directly during construction.
     */
    public RedPacketPopup(Context context, Listener listener, int rewardAmount, int commission) {
        super(context);
        this.listener = listener;
        this.amount = rewardAmount;
        this.bindViews();
        this.showTip();
        this.initListeners();
    }

    private void bindViews() {
        this.tipView = (TextView) this.findViewById(R.id.tv1);
        this.closeButton = (ImageView) this.findViewById(R.id.iv_close);
        this.completeButton = (ShapeButton) this.findViewById(R.id.sb_complete_info);
    }


    private void showTip() {
        // The localized template receives the amount already formatted as a price string.
        String tip = String.format(getContext().getString(R.string.new_user_tip1), TextFormatter.formatPrice(this.amount));
        this.tipView.setText(tip);
        initPresenter();
    }

    private void initPresenter() {
        // An existing presenter is reused, so a repeat call only sends another request.
        if (presenter == null){
            presenter = new RedPacketPresenter(this);
        }
        showLoading();
        presenter.requestReward();
    }

    private void initListeners() {
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, the complete button does nothing and the dialog stays open.
                if (listener != null){
                    listener.onCompleteInfo();
                    dismiss();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet animationSet = new AnimationSet(false);
        // Scales from 10% to full size about the view's centre over 400 ms; the overshoot
        // interpolator briefly passes full size before settling.
        Animation scaleAnimation = new ScaleAnimation(0.1f, 1f, 0.1f, 1F
                , Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setInterpolator(new OvershootInterpolator());//属性：插值器
        scaleAnimation.setDuration(400);//属性：执行的持续时间
        animationSet.addAnimation(scaleAnimation);
        return animationSet;
    }

    @Override
    protected Animation initExitAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    public View getClickToDismissView() {
        // Returns no view for the click-to-dismiss handling.
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return this.createPopupById(R.layout.window_red_packet);
    }

    @Override
    public View initAnimaView() {
        return this.findViewById(R.id.popup_anima);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showError(String msg) {
        // Loading is hidden here on failure; showReward does not hide it itself.
        dismissLoading();
        ToastUtil.getInstance().show(msg);
    }

    /**
     * Uses listener without a null check, so it relies on dismiss() not having cleared it yet.
     */
    @Override
    public void showReward() {
        listener.onRewardClaimed();
    }

    public void showLoading() {
        listener.onShow();
    }

    @Override
    public void dismissLoading() {
        listener.onHide();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the listener and detaching the presenter drop this popup's references to the
        // caller and to the pending request.
        listener = null;
        if (presenter != null){
            presenter.detach();
            presenter = null;
        }
    }

    public interface Listener {
        void onShow();
        void onHide();

        void onCompleteInfo();
        void onRewardClaimed();
    }
}
