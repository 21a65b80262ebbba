package com.zentetor.test.module.report;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.example.fansonlib.widget.dialogfragment.DoubleDialog;
import com.example.fansonlib.widget.dialogfragment.base.ConfirmDialogListener;
import com.solvotec.lib_common.base.MyBaseMvpFragment;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.common_server.bean.ReportMessageBean;
import com.zentetor.common_server.bean.WalletBean;
import com.zentetor.common_server.bean.WithdrawRecordBanner;
import com.zentetor.test.R;
import com.zentetor.test.databinding.BaseIncomeBinding;
import com.zentetor.test.module.report.message.ReportMessageContract;
import com.zentetor.test.module.report.message.ReportMessagePresenter;
import com.zentetor.test.module.report.wallet.WalletContract;
import com.zentetor.test.module.report.wallet.WalletPresenter;
import com.zentetor.test.module.report.withdrawbanner.WithdrawBannerContract;
import com.zentetor.test.module.report.withdrawbanner.WithdrawBannerPresenter;
import com.zentetor.test.module.wallet.WalletActivity;
import com.zentetor.test.module.withdraw.WithdrawActivity;
import com.zentetor.test.widget.CounterTextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Income report screen. It shows the wallet totals, per-category unread badges and a flipper of
 * recent withdrawals.
 */
public class ReportFragment extends MyBaseMvpFragment
        implements ReportMessageContract.View2, WalletContract.View2, WithdrawBannerContract.View2 {
    private static final String TAG = ReportFragment.class.getSimpleName();

    private int balance;
    private Badge taskBadge;
    private Badge commissionBadge;
    private Badge activityBadge;
    private Badge rewardBadge;
    private Badge growingBadge;

    private ReportMessagePresenter messagePresenter;
    private WithdrawBannerPresenter withdrawBannerPresenter;


    private ReportMessageBean messageBean;

    /**
     * Only event type 104 on tag 102 shows the withdraw-failure toast. Other types are ignored.
     */
    @Subscribe(eventTag = 102)
    public void receiveWithdrawResult(Integer eventType) {
        switch (eventType) {
            case 104:
                ToastUtil.getInstance().show(getString(R.string.withdraw_failure));
                break;
            default:
                break;
        }
    }

    /** Used when the fragment manager restores the tab; the badges then start at 0. */
    public ReportFragment() {
    }

    /**
     * The bean is null while MainActivity's message count has not loaded; the badges then start at 0.
     */
    public ReportFragment(ReportMessageBean reportMessageBean) {
        this.messageBean = reportMessageBean;
    }


    /**
     * Reloads the wallet each time the fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ((WalletPresenter) this.presenter).loadWallet();
        }
    }

    /**
     * The base presenter is a WalletPresenter. Every cast of presenter in this class depends on
     * that.
     */
    @Override
    protected BasePresenter createPresenter() {
        return this.createWalletPresenter();
    }

    protected WalletPresenter createWalletPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report;
    }


    @Override
    protected View createContentView(View view, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(view, inflater, container, savedInstanceState);
        if (messageBean == null) {
            messageBean = new ReportMessageBean();
            messageBean.setData(new ReportMessageBean.DataBean());
        }
        // Each badge is offset 36 by 13 dp from its target view, matching the other four.
        taskBadge = new QBadgeView(getContext())
                .setBadgeNumber(messageBean.getData()
                        .getmTask())
                .setGravityOffset(36, 13, true)
                .bindTarget(((BaseIncomeBinding) binding).taskView);

        commissionBadge = new QBadgeView(getContext())
                .setBadgeNumber(messageBean.getData()
                        .getmDiscipleCommission())
                .setGravityOffset(36, 13, true)
                .bindTarget(((BaseIncomeBinding) binding).discipleCommissionView);

        activityBadge = new QBadgeView(getContext())
                .setBadgeNumber(messageBean.getData()
                        .getmActivity())
                .setGravityOffset(36, 13, true)
                .bindTarget(((BaseIncomeBinding) binding).activityView);

        rewardBadge = new QBadgeView(getContext())
                .setBadgeNumber(messageBean.getData()
                        .getmDiscriple_reward())
                .setGravityOffset(36, 13, true)
                .bindTarget(((BaseIncomeBinding) binding).discipleRewardView);

        growingBadge = new QBadgeView(getContext())
                .setBadgeNumber(messageBean.getData()
                        .getmGrowingReward())
                .setGravityOffset(36, 13, true)
                .bindTarget(((BaseIncomeBinding) binding).growingRewardView);
        return rootView;
    }

    /**
     * Badges exist only after createContentView. The null checks let this run earlier, in which case it
     * only stores the bean.
     */
    public void updateBadges(ReportMessageBean messageBean) {
        if (messageBean == null) {
            return;
        }
        this.messageBean = messageBean;
        if (taskBadge != null) {
            taskBadge.setBadgeNumber(this.messageBean.getData()
                    .getmTask());
        }

        if (commissionBadge != null) {
            commissionBadge.setBadgeNumber(this.messageBean.getData()
                    .getmDiscipleCommission());
        }

        if (activityBadge != null) {
            activityBadge.setBadgeNumber(this.messageBean.getData()
                    .getmActivity());
        }

        if (rewardBadge != null) {
            rewardBadge.setBadgeNumber(this.messageBean.getData()
                    .getmDiscriple_reward());
        }

        if (growingBadge != null) {
            growingBadge.setBadgeNumber(this.messageBean.getData()
                    .getmGrowingReward());
        }
    }
    /**
     * Registers on the bus here; onDestroyView unregisters.
     */
    @Override
    protected void initView() {
        super.initView();
        MyRxbus2.getInstance().register(this);
        showLoading();
        ((WalletPresenter) this.presenter).loadWallet();
        initWithdrawBanner();
        messagePresenter = new ReportMessagePresenter(this);
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showMessageCount(ReportMessageBean messageBean) {

    }

    @Override
    protected void loadData() {
        super.loadData();
        ((BaseIncomeBinding) this.binding).withdrawView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportFragment.this.handleWithdraw();
            }
        });
        ((BaseIncomeBinding) this.binding).walletView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportFragment.this.startActivity(new Intent(ReportFragment.this.context, WalletActivity.class));
            }
        });

        ((BaseIncomeBinding) this.binding).taskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each category opens the bill list with its own bill_type (task 2, activity 3,
                // commission 4, disciple reward 5, growing 6). The other handlers follow the same
                // steps as this one.
                ARouter.getInstance().build("/bill/list").withInt("bill_type", 2).navigation();
                // Subtract the badge count before zeroing the category, because updateBadges then
                // resets the badge. For example, all-payment 7 with a task badge of 3 becomes 4
                // and task becomes 0. Other listeners receive the updated bean through event 114.
                // Nothing is sent when the badge is already 0.
                if (taskBadge.getBadgeNumber() > 0){
                    messageBean.getData().setmAllPayment(messageBean.getData().getmAllPayment() -
                            taskBadge.getBadgeNumber());
                    messageBean.getData().setmTask(0);
                    MyRxbus2.getInstance().send(114,messageBean);
                    updateBadges(messageBean);
                }

            }
        });

        ((BaseIncomeBinding) this.binding).activityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/bill/list").withInt("bill_type", 3).navigation();
                if (activityBadge.getBadgeNumber() > 0){
                    messageBean.getData().setmAllPayment(messageBean.getData().getmAllPayment() -
                            activityBadge.getBadgeNumber());
                    messageBean.getData().setmActivity(0);
                    MyRxbus2.getInstance().send(114,messageBean);
                    updateBadges(messageBean);
                }

            }
        });

        ((BaseIncomeBinding) this.binding).growingRewardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/bill/list").withInt("bill_type", 6).navigation();
                if (growingBadge.getBadgeNumber() > 0){
                    messageBean.getData().setmAllPayment(messageBean.getData().getmAllPayment() -
                            growingBadge.getBadgeNumber());
                    messageBean.getData().setmGrowingReward(0);
                    MyRxbus2.getInstance().send(114,messageBean);
                    updateBadges(messageBean);
                }

            }
        });

        ((BaseIncomeBinding) this.binding).discipleRewardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/bill/list").withInt("bill_type", 5).navigation();
                if (rewardBadge.getBadgeNumber() > 0){
                    messageBean.getData().setmAllPayment(messageBean.getData().getmAllPayment() -
                            rewardBadge.getBadgeNumber());
                    messageBean.getData().setmDiscriple_reward(0);
                    MyRxbus2.getInstance().send(114,messageBean);
                    updateBadges(messageBean);
                }

            }
        });

        ((BaseIncomeBinding) this.binding).discipleCommissionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/bill/list").withInt("bill_type", 4).navigation();
                if (commissionBadge.getBadgeNumber() > 0){
                    messageBean.getData().setmAllPayment(messageBean.getData().getmAllPayment() -
                            commissionBadge.getBadgeNumber());
                    messageBean.getData().setmDiscipleCommission(0);
                    MyRxbus2.getInstance().send(114,messageBean);
                    updateBadges(messageBean);
                }

            }
        });



    }

    /**
     * Restarts the flipper that onPause stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        startFlipper();
    }

    private void startFlipper(){
        // Guarded because both onStart and showWithdrawBanner call this, and a flipper that is
        // already running must not be started again.
        if (!((BaseIncomeBinding) this.binding).withdrawFlipper.isFlipping()) {
            ((BaseIncomeBinding) this.binding).withdrawFlipper.startFlipping();
        }


    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    /**
     * Both animations stop here. The flipper restarts in onStart, but updatingView restarts only
     * when showWallet runs again.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        ((BaseIncomeBinding) this.binding).withdrawFlipper.stopFlipping();
        ((BaseIncomeBinding) this.binding).updatingView.stopUpdate();
    }

    /**
     * Amounts come in hundredths. A balance of 12345 animates to 123.45. The raw value is kept in
     * balance for the withdraw screen.
     */
    @Override
    public void showWallet(WalletBean.DataBean data) {
        this.dismissLoading();
        ((BaseIncomeBinding) this.binding).updatingView.startUpdate();
        this.balance = data.getBalance();
        ((BaseIncomeBinding) this.binding).balanceCounter.showAnimation(
                Float.parseFloat(
                        new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(data.getBalance() / 100.0F))
                , CounterTextView.getDecimalFormat(2));

        //累计收入
        ((BaseIncomeBinding) this.binding).totalRevenueText.setText(this.formatMoney(data.getTotalRevenue()));
        //今日成交额
        ((BaseIncomeBinding) this.binding).todayAmountText.setText(String.format(
                this.getString(R.string.price_unit2), this.formatMoney(data.getAmount_today())));
        //昨日成交额
        ((BaseIncomeBinding) this.binding).yesterdayAmountText.setText(String.format(
                this.getString(R.string.price_unit2), this.formatMoney(data.getAmount_yesterday())));
        //本月成交额
        ((BaseIncomeBinding) this.binding).monthAmountText.setText(String.format(
                this.getString(R.string.price_unit2), this.formatMoney(data.getAmount_month())));
        //上个月成交额
        ((BaseIncomeBinding) this.binding).lastMonthAmountText.setText(String.format(
                this.getString(R.string.price_unit2), this.formatMoney(data.getAmount_month_prev())));

        // Stored as the same two-decimal string that is shown on screen, not as the raw value.
        MmkvStore.putString("CUMULATIVE_INCOME",formatMoney(data.getTotalRevenue()));
    }

    /**
     * Divides by 100 and keeps two decimals, so 12345 becomes "123.45" and 5 becomes "0.05". The
     * division is done in float.
     */
    private String formatMoney(int money) {
        return new DecimalFormat("0.00").format(money / 100.0F);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * balance stays 0 until showWallet has run. Without a bound WeChat account, confirming the
     * dialog sends event 1017 to the host instead of opening the withdraw screen.
     */
    private void handleWithdraw() {
        if (MmkvStore.getBoolean("IS_BIND_WECHAT")) {
            WithdrawActivity.start(this.activity, this.balance);
        } else {
            DoubleDialog.newInstance(this.getString(R.string.go_to_bind_wechat))
                    .setConfirmListener(new ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            ReportFragment.this.eventDispatcher.dispatch(1017);
                        }
                    }).show(this.getFragmentManager());
        }
    }

    private void initWithdrawBanner() {
        if (withdrawBannerPresenter == null) {
            withdrawBannerPresenter = new WithdrawBannerPresenter(this);
        }
        withdrawBannerPresenter.loadBanner();
    }

    /**
     * Appends one flipper item per entry without clearing earlier ones. onDestroyView removes them
     * all.
     */
    @Override
    public void showWithdrawBanner(WithdrawRecordBanner.DataBean dataBean) {
        for (WithdrawRecordBanner.DataBean.ListBean bannerItem:dataBean.getList()) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.layout_withdraw_flipper, null);
            ImageView iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
            TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
            ImageLoader2.getInstance().loadImage(this.getContext(), iv_photo, bannerItem.getImg_url());

            // Only the first occurrence of the keyword is coloured red.
            int index = bannerItem.getContent().indexOf(bannerItem.getKeyword());
            SpannableStringBuilder ssb = new SpannableStringBuilder(bannerItem.getContent());
            ssb.setSpan(new ForegroundColorSpan(Color.RED),index,index+ bannerItem.getKeyword().length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_content.setText(ssb);
            ((BaseIncomeBinding) this.binding).withdrawFlipper.addView(view);
        }

        // Starts the flipper now that it has children, in case onStart ran before the banner
        // arrived.
        startFlipper();
    }

    /**
     * Reverses initView: unregisters from the bus, detaches the banner presenter and empties the
     * flipper so a rebuilt view starts without old items.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyRxbus2.getInstance().unRegister(this);
        if (withdrawBannerPresenter != null) {
            withdrawBannerPresenter.detach();
            withdrawBannerPresenter = null;
        }
        if (((BaseIncomeBinding) this.binding).withdrawFlipper != null) {
            ((BaseIncomeBinding) this.binding).withdrawFlipper.removeAllViews();
        }
    }

}
