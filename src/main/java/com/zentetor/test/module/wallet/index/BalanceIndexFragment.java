/*
 * Once the presenter answers the request made in initView, showWallet clears the loading state,
 * keeps the balance in a field and writes both amounts into the text views found in
 * createContentView. loadData attaches the click handlers for the history and withdraw rows.
 * initView registers the fragment on the Rx bus and onDestroyView unregisters it. onResume and
 * onPause bracket the page for Umeng analytics under the class's simple name.
 */
package com.zentetor.test.module.wallet.index;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.solvotec.lib_common.base.MyBaseMvpFragment;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.common_server.bean.WalletBean;
import com.zentetor.test.R;
import com.zentetor.test.module.report.wallet.WalletContract;
import com.zentetor.test.module.report.wallet.WalletPresenter;

import java.text.DecimalFormat;

/**
 * Wallet overview page. It loads the wallet once in initView and shows total revenue and balance
 * as two-decimal amounts.
 */
public class BalanceIndexFragment extends MyBaseMvpFragment implements WalletContract.View2 {
    /**
     * Page key for the analytics calls in onResume and onPause, so both calls use the same name.
     */
    private static final String PAGE_NAME = BalanceIndexFragment.class.getSimpleName();
    private RelativeLayout historyLayout;
    private RelativeLayout withdrawLayout;

    private TextView totalRevenueText;
    private TextView balanceText;

    /**
     * Balance from the most recent showWallet call, in the same cent units that formatMoney
     * divides by 100.
     */
    private double balance;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_balance_index;
    }

    /**
     * createPresenter returns this instance and initView casts the presenter back to
     * WalletPresenter, so an override must still return a WalletPresenter.
     */
    protected WalletPresenter newPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    protected View createContentView(View view, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(view, inflater, container, savedInstanceState);
        // Each getView result is cast to its widget type, so these ids must refer to
        // RelativeLayout and TextView views in the layout or the cast throws.
        historyLayout = (RelativeLayout) getView(R.id.rl_history);
        withdrawLayout = (RelativeLayout) getView(R.id.rl_withdraw);
        totalRevenueText = (TextView) getView(R.id.tv_total_revenue);
        balanceText = (TextView) getView(R.id.tv_balance);
        return rootView;
    }


    @Override
    protected void initView() {
        super.initView();
        MyRxbus2.getInstance().register(this);
        setToolbarTitle(getString(R.string.wallet));
        showLoading();
        ((WalletPresenter) presenter).loadWallet();
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void showContentView() {
    }

    @Override
    protected void loadData() {
        super.loadData();
        historyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history row only dispatches event code 1015 through the inherited
                // eventDispatcher and starts nothing itself.
                eventDispatcher.dispatch(1015);
            }
        });
        withdrawLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWithdrawClick();
            }
        });
    }


    private void onWithdrawClick() {
    }

    @Override
    public void showWallet(WalletBean.DataBean bean) {
        // This ends the loading started in initView.
        dismissLoading();
        balance = bean.getBalance();
        totalRevenueText.setText(formatMoney(bean.getTotalRevenue()));
        balanceText.setText(formatMoney(bean.getBalance()));
    }

    // Amounts come in cents; shown with two decimals
    private String formatMoney(int money) {
        // For example, 1050 becomes 10.5f and prints as 10.50; the default locale is used, so the
        // decimal separator follows the device setting.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(money / 100.0f);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This matches the register call in initView.
        MyRxbus2.getInstance().unRegister(this);
    }

    @Override
    public void showMessage(String s) {

    }
}
