/*
 * Hosts the wallet screens in one container and swaps fragments in response to events dispatched
 * from them. initData adds a fresh withdraw history fragment to the container. handleEvent
 * switches screens or navigates according to the integer code in the first event argument.
 * Pressing back plays a slide transition after the default handling.
 */
package com.zentetor.test.module.wallet;

import android.os.Bundle;

import com.solvotec.lib_common.base.MyBaseActivity;
import com.zentetor.test.R;
import com.zentetor.test.databinding.FrameLayoutBinding;
import com.zentetor.test.module.bind_wechat.BindWeChatActivity;
import com.zentetor.test.module.wallet.history.WithdrawHistoryFragment;
import com.zentetor.test.module.wallet.index.BalanceIndexFragment;

public class WalletActivity extends MyBaseActivity<FrameLayoutBinding> {

    private static final String TAG = WalletActivity.class.getSimpleName();
    private BalanceIndexFragment balanceFragment;
    private WithdrawHistoryFragment historyFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        navigator.addFragment(getSupportFragmentManager(), R.id.fl_balance_main, createHistoryFragment());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {
    }

    /**
     * Creates a new history fragment on each call and keeps it in historyFragment, so that field
     * points at the latest one.
     */
    private WithdrawHistoryFragment createHistoryFragment() {
        historyFragment = new WithdrawHistoryFragment();
        return historyFragment;
    }

    @Override
    public void handleEvent(Object... results) {
        super.handleEvent(results);
        // The first argument must be an Integer for this cast. Code 1015 switches the container
        // from balanceFragment to a new history fragment, and code 1017 opens BindWeChatActivity.
        switch ((int) results[0]) {
            case 1015:
                navigator.switchFragment(getSupportFragmentManager(),
                        R.id.fl_balance_main,
                        balanceFragment,
                        createHistoryFragment()
                );
                break;
            case 1017:
                navigateTo(BindWeChatActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}
