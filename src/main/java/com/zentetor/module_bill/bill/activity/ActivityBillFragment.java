/*
 * Shows the paged activity reward bills as one tab of the bill ViewPager, always requesting bill
 * type 3 from BillDetailPresenter. Loading waits until the fragment's view exists and the fragment
 * is visible. Both setUserVisibleHint and initView call loadIfVisible, and the hasLoaded flag lets
 * only the first call that finds both conditions true start the page 1 load. Results arrive in
 * showDetails, which stores the page in detailBean so updateLoadingState can replace or extend the
 * adapter's list.
 */
package com.zentetor.module_bill.bill.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.BaseMvpSwipeFragment;
import com.zentetor.common_server.bean.BillDetailBean;
import com.zentetor.module_bill.R;
import com.zentetor.module_bill.bill.common_mvp.BillDetailContract;
import com.zentetor.module_bill.bill.common_mvp.BillDetailPresenter;
import com.zentetor.module_bill.databinding.ActivityDetailBinding;

public class ActivityBillFragment extends BaseMvpSwipeFragment
    implements BillDetailContract.BillDetailView{

    /**
     * Latest page from the presenter; null until the first showDetails, so updateLoadingState
     * depends on a successful load having happened.
     */
    private BillDetailBean.DataBean detailBean;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_detail;
    }

    protected BillDetailPresenter newPresenter() {
        return new BillDetailPresenter(this);
    }

    @Override
    protected View createContentView(View rootView, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(rootView, inflater, container, savedInstanceState);
        return this.rootView;
    }

    protected ActivityBillAdapter newAdapter() {
        return new ActivityBillAdapter();
    }

    @Override
    protected void updateLoadingState(boolean isRefresh) {
        if (isRefresh) {
            ((ActivityBillAdapter) adapter).setNewData(detailBean.getDetailList());
        } else {
            ((ActivityBillAdapter) adapter).addData(detailBean.getDetailList());
        }
    }

    @Override
    protected void reload() {
        loadBills(1);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before the view exists, as for a page the ViewPager
        // builds ahead of time. loadIfVisible then does nothing, and initView calls it again once
        // the view is set up.
        loadIfVisible();
    }

    /**
     * Loads the first page once, when the view exists and is visible.
     */
    private void loadIfVisible() {
        if (isViewCreated && isVisibleToUser && !hasLoaded) {
            ((ActivityDetailBinding) binding).loadingStateView.showLoadingView();
            loadBills(1);
            // Set after the request so later visibility changes, such as returning to this tab, do
            // not reload; refreshes go through refreshData instead.
            hasLoaded = true;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        loadIfVisible();
    }

    @Override
    protected void refreshData() {
        loadBills(1);
    }

    @Override
    protected void loadPage(int nextPage) {
        loadBills(nextPage);
    }

    /**
     * Type 3 matches the activity reward title that AllBillActivity shows for the same type.
     */
    private void loadBills(int page) {
        ((BillDetailPresenter) presenter).loadDetails(page, 3);
    }

    /********************Presenter&View********************/

    @Override
    public void showDetails(BillDetailBean.DataBean data) {
        detailBean = data;
        // Stored before the entry count goes to onDataLoaded, so updateLoadingState reads this
        // page and not the previous one.
        onDataLoaded(data.getDetailList().size());
        ((ActivityDetailBinding) binding).loadingStateView.hideLoadingView();
    }

    @Override
    public void showError(String errorMsg) {
        ((ActivityDetailBinding) binding).loadingStateView.hideLoadingView();
        hideRefresh();
        ToastUtil.getInstance().showToast(errorMsg);
    }

    @Override
    public void showEmptyView() {
        ((ActivityDetailBinding) binding).loadingStateView.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        ((ActivityDetailBinding) binding).loadingStateView.hideNoDataView();
    }

    @Override
    public void showMessage(String msg) {
    }
}
