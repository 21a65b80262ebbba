/*
 * Shows the type 1 bill details as a paged, swipe-refreshable list on top of BaseMvpSwipeFragment,
 * which drives the refresh, paging and reload hooks overridden here. Every request goes through
 * requestDetails to BillDetailPresenter.loadDetails, and the answer comes back on showDetails or
 * showError. showDetails keeps the page in billData, and updateLoadingState reads that field to
 * replace or extend the adapter's rows, so billData must be set before any call that reaches
 * updateLoadingState.
 */
package com.zentetor.module_bill.bill.all;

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
import com.zentetor.module_bill.databinding.AllDetailBinding;
import com.zentetor.module_bill.bill.common_mvp.BillDetailPresenter;
import com.zentetor.module_bill.bill.common_mvp.BillDetailContract;

/**
 * Bill list tab that requests type 1 details. It loads page 1 as soon as initView runs, without
 * waiting for visibility.
 */
public class AllBillFragment extends BaseMvpSwipeFragment implements BillDetailContract.BillDetailView {

    /**
     * Holds only the most recent page returned by the server, and is null until the first
     * showDetails call.
     */
    private BillDetailBean.DataBean billData;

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
        return R.layout.fragment_all_detail;
    }

    protected BillDetailPresenter newPresenter() {
        return new BillDetailPresenter(this);
    }

    @Override
    protected View createContentView(View content, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(content, inflater, container, savedInstanceState);
        return rootView;
    }

    protected AllBillAdapter newAdapter() {
        return new AllBillAdapter();
    }

    /**
     * A refresh replaces the list with the latest page, while any other load appends it, so page 2
     * after page 1 shows 20 rows when both pages are full at the model's page size of 10.
     */
    @Override
    protected void updateLoadingState(boolean fromRefresh) {
        AllBillAdapter allBillAdapter = (AllBillAdapter) adapter;
        if (fromRefresh) {
            allBillAdapter.setNewData(billData.getDetailList());
        } else {
            allBillAdapter.addData(billData.getDetailList());
        }
    }

    @Override
    protected void reload() {
        requestDetails(1);
    }

    @Override
    protected void initView() {
        super.initView();
        ((AllDetailBinding) binding).loadingStateView.showLoadingView();
        requestDetails(1);
    }

    @Override
    protected void refreshData() {
        requestDetails(1);
    }

    @Override
    protected void loadPage(int page) {
        requestDetails(page);
    }

    /**
     * Always asks for type 1; refreshData, reload and initView each pass page 1, and only loadPage
     * passes another number.
     */
    private void requestDetails(int page) {
        ((BillDetailPresenter) presenter).loadDetails(page, 1);
    }

    /**
     * The page is stored before onDataLoaded gets its row count, so an updateLoadingState reached
     * from there sees this page and not the previous one.
     */
    @Override
    public void showDetails(BillDetailBean.DataBean data) {
        billData = data;
        onDataLoaded(data.getDetailList().size());
        ((AllDetailBinding) binding).loadingStateView.hideLoadingView();
    }

    /**
     * Clears both the loading view and the refresh indicator, so a failed request leaves neither
     * spinning.
     */
    @Override
    public void showError(String error) {
        ((AllDetailBinding) binding).loadingStateView.hideLoadingView();
        hideRefresh();
        ToastUtil.getInstance().show(error);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showEmptyView() {
        ((AllDetailBinding) binding).loadingStateView.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        ((AllDetailBinding) binding).loadingStateView.hideNoDataView();
    }

}
