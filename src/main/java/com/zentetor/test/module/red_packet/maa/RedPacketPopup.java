/*
 * Shows a popup where the user opens red packets while opens remain. A tap on either get button
 * checks the local remainingTimes, lazily creates an MAARedPacketPresenter and requests a packet;
 * success and transport errors come back through showResult and showError. showResult decrements
 * the count, reports the award and count to the RedPacketPopupListener, and swaps the waiting
 * layout for an animated open layout. The listener hears onShow when a request starts and onHide
 * when showResult or showError runs, and dismiss() clears the listener and detaches the presenter.
 */
package com.zentetor.test.module.red_packet.maa;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.fansonlib.base.AppResources;
import com.example.fansonlib.utils.SpanUtils;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.util.TextFormatter;
import com.solvotec.shapebuttonlib.ShapeButton;
import com.zentetor.common_server.bean.MAARedPacketBean;
import com.zentetor.test.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * desc   : 徒弟打开红包弹窗
 */

public class RedPacketPopup extends BasePopupWindow implements MAARedPacketContract.MAARedPacketPopView {

    private ImageView closeButton;

    private ConstraintLayout waitLayout,openLayout;

    /**已获取R元**/
    private TextView moneyText;

    /**变数**/
    private TextView changesNumText,residueText;

    /**拆开**/
    private ShapeButton getButton, getButton2;

    /**分享**/
    private ImageView shareButton;

    /**
     * Checked locally before every request and decremented on each successful result.
     */
    private int remainingTimes;


    /**
     * onShow and onHide bracket each request. onCountChanged reports the award and the opens left.
     * onShareClick fires before dismiss() is called.
     */
    public interface RedPacketPopupListener {
        void onCountChanged(int money, int remainingTimes);

        void onShow();

        void onHide();

        void onShareClick();
    }

    /**
     * Dereferenced without a null check in showLoading, dismissLoading and showResult, so it must
     * be set before the first open.
     */
    private RedPacketPopup.RedPacketPopupListener listener;

    public void setListener(RedPacketPopup.RedPacketPopupListener listener) {
        this.listener = listener;
    }

    private MAARedPacketPresenter presenter;

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.window_apprentice_red_packet);
    }

    public RedPacketPopup(Context context, int remainingTimes) {
        super(context);
        this.remainingTimes = remainingTimes;
        // initViews must run first because initListeners and setChangesNum use the fields it
        // fills.
        initViews();
        initListeners();
        // The starting count goes to changesNumText; later counts go to residueText through
        // setResidueNum.
        setChangesNum(remainingTimes);

    }

    private void initViews() {
        residueText = (TextView) findViewById(R.id.tv_changes_num2);
        changesNumText = (TextView) findViewById(R.id.tv_changes_num);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        waitLayout = (ConstraintLayout) findViewById(R.id.cl_wait);
        openLayout = (ConstraintLayout) findViewById(R.id.cl_open);
        moneyText = (TextView) findViewById(R.id.tv_money);
        getButton = (ShapeButton) findViewById(R.id.btn_get);
        getButton2 = (ShapeButton) findViewById(R.id.btn_get2);
        shareButton = (ImageView) findViewById(R.id.iv_share);
    }

    private void initListeners() {
        // Both get buttons run the same openRedPacket path.
        getButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRedPacket();
            }
        });

        getButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRedPacket();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a share tap does nothing and dismiss() is not called.
                if(listener!=null){
                    listener.onShareClick();
                    dismiss();
                }
            }
        });
    }

    private void openRedPacket() {
        if (remainingTimes <= 0) {//红包领取完了
            ToastUtil.getInstance().showToast(AppResources.getString(R.string.open_red_packet_time_not_enough));
            return;
        }
        // Created on the first open and reused. dismiss() detaches and clears it, so a later open builds
        // a new one.
        if (presenter == null) {
            presenter = new MAARedPacketPresenter(this);
        }
        // showLoading raises listener.onShow; showResult and showError both call dismissLoading,
        // which raises onHide.
        showLoading();
        presenter.requestRedPacket();
    }




    @Override
    protected Animation initShowAnimation() {
        // Passing false makes each child keep its own interpolator instead of sharing the set's.
        AnimationSet set = new AnimationSet(false);
        // Scales from 10% to full size on both axes around the view's center over 400 ms; the
        // overshoot interpolator briefly passes full size before settling.
        Animation animation = new ScaleAnimation(0.1f,
                1.0f,
                0.1f,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        //设置插值器
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(400);
        set.addAnimation(animation);
        return set;
    }

    @Override
    protected Animation initExitAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    /**
     * The animations apply to the popup_anima view rather than to the whole popup.
     */
    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }





    @Override
    public void showResult(MAARedPacketBean.DataBean data) {
        // Decremented before notifying, so with 3 opens left the listener and residueText both get
        // 2 after a success.
        remainingTimes--;
        dismissLoading();
        listener.onCountChanged(data.getAward(), remainingTimes);
        setResidueNum(remainingTimes);
        waitLayout.setVisibility(View.GONE);
        animateOpenLayout();
        // The text joins have_x_time_open_red_packet, a line break, the formatted award and the
        // yuan string; the award and yuan are yellow2 at twice the base size.
        moneyText.setText(SpanUtils.builder(getContext().getString(R.string.have_x_time_open_red_packet))
                .append("\n")
                .append(TextFormatter.formatPrice(data.getAward()))
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.yellow2))
                .setRelativeSize(2f)
                .append(getContext().getString(R.string.yuan))
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.yellow2))
                .setRelativeSize(2f)
                .build());
        // The formatted award fills the placeholder in congratulation_get_money.
        ToastUtil.getInstance().showToast(String.format(getContext().getString(R.string.congratulation_get_money),TextFormatter.formatPrice(data.getAward())));
    }

    private void animateOpenLayout() {
        openLayout.setVisibility(View.VISIBLE);
        // Makes the open layout visible and animates its translationY from -500 over 1500 ms.
        ObjectAnimator oa = ObjectAnimator.ofFloat(openLayout, "translationY", -500, openLayout.getTranslationX());
        oa.setDuration(1500);
        oa.start();
    }

    public void showLoading() {
        listener.onShow();
    }

    @Override
    public void dismissLoading() {
        listener.onHide();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.getInstance().showToast(message);
    }

    @Override
    public void showError(String error) {
        // Ends the loading state before the toast, so onHide fires on transport errors as well.
        dismissLoading();
        ToastUtil.getInstance().showToast(error);
    }




    private void setChangesNum(int changesNum) {
        // Builds have_x_time_open_red_packet followed by the count and changes_num in yellow2; for
        // example, a count of 3 shows the prefix, then 3, then the changes_num text.
        changesNumText.setText(SpanUtils.builder(getContext().getString(R.string.have_x_time_open_red_packet))
                .append(String.valueOf(changesNum))
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.yellow2))
                .append(getContext().getString(R.string.changes_num))
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.yellow2))
                .build());
    }

    private void setResidueNum(int residueNum) {
        // Same layout as setChangesNum but prefixed with residue; only showResult calls it.
        residueText.setText(SpanUtils.builder(getContext().getString(R.string.residue))
                .append(String.valueOf(residueNum))
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.yellow2))
                .append(getContext().getString(R.string.changes_num))
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.yellow2))
                .build());
    }

    @Override
    public void dismiss() {
        // After super.dismiss(), the listener is cleared and the presenter is detached and dropped, so
        // the next open builds a fresh one.
        super.dismiss();
        listener = null;
        if(presenter != null){
            presenter.detach();
            presenter = null;
        }
    }
}
