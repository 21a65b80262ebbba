/*
 * Shows the user's withdraw history as a paged, pull-to-refresh list under a toolbar. Every load,
 * whether the first, a reload, a refresh or a later page, goes through loadPage to the presenter.
 * The answer comes back in showHistory, which keeps the page in historyData and reports its row
 * count to onDataLoaded. updateLoadingState reads historyData to replace or append rows, so it
 * relies on showHistory having stored a page first. Errors hide the loading and refresh indicators
 * and show a toast.
 */
package com.zentetor.test.module.wallet.history;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.BaseMvpSwipeFragment;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.common_server.bean.WithdrawHistoryBean;
import com.zentetor.test.R;
import com.zentetor.test.databinding.RecyclerToolbarBindingBase;

public class WithdrawHistoryFragment extends BaseMvpSwipeFragment<WithdrawHistoryPresenter, RecyclerToolbarBindingBase, WithdrawHistoryAdapter>
        implements WithdrawHistoryContract.WithdrawHistoryView {

    private static final String TAG = WithdrawHistoryFragment.class.getSimpleName();
    private WithdrawHistoryBean.DataBean historyData;

    @Override
    protected WithdrawHistoryPresenter createPresenter() {
        return new WithdrawHistoryPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdraw_history;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter) {
            return AnimationUtils.loadAnimation(context, R.anim.fade_in);
        } else {
            return AnimationUtils.loadAnimation(context, R.anim.fade_out);
        }
    }

    @Override
    protected WithdrawHistoryAdapter createAdapter() {
        return new WithdrawHistoryAdapter();
    }

    @Override
    protected void updateLoadingState(boolean isFirstLoad) {
        // A first load replaces the whole list with the page, as after refreshing to page 1. Later
        // pages are appended after the rows already shown.
        if (isFirstLoad) {
            adapter.setNewData(historyData.getHistoryList());
        } else {
            adapter.addData(historyData.getHistoryList());
        }
    }

    @Override
    protected void reload() {
        loadPage(1);
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle(getString(R.string.withdraw_history));
        ((RecyclerToolbarBindingBase) binding).loadingState.showLoadingView();
        // The loading view is shown before the first request and stays up until showHistory or
        // showError hides it.
        loadPage(1);
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void showEmptyView() {
        ((RecyclerToolbarBindingBase) binding).loadingState.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        ((RecyclerToolbarBindingBase) binding).loadingState.hideNoDataView();
    }

    @Override
    protected void loadData() {
        super.loadData();
        ((RecyclerToolbarBindingBase) binding).toolbar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow dispatches event 8000 to the host instead of closing the screen
                // itself.
                eventDispatcher.dispatch(8000);
            }
        });
    }

    /**
     * 下拉刷新， 刷新列表数据
     */
    @Override
    protected void refreshData() {
        loadPage(1);
    }

    protected void loadMoreData(int pageNum) {
        loadPage(pageNum);
    }

    @Override
    protected void loadPage(int pageNum) {
        presenter.fetchHistory(pageNum);
    }

    @Override
    public void showHistory(WithdrawHistoryBean.DataBean data) {
        // The page is stored before onDataLoaded runs, so any list update that reads historyData
        // sees this page. The count passed on is the number of rows on this page only.
        historyData = data;
        ((RecyclerToolbarBindingBase) binding).loadingState.hideLoadingView();
        onDataLoaded(historyData.getHistoryList().size());
    }

    @Override
    public void showError(String msg) {
        ((RecyclerToolbarBindingBase) binding).loadingState.hideLoadingView();
        hideRefresh();
        ToastUtil.getInstance().show(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported to the analytics SDK under the class name, paired across
        // onResume and onPause.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
