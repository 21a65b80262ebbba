/*
 * Shows a bill-detail list on the fragment_other_detail layout, with the same presenter, adapter
 * pattern and view callbacks as the other bill tabs. Its first load is lazy: loadOnVisible runs
 * from both setUserVisibleHint and initView and acts once, when the tab is visible and its view
 * exists. Refresh, paging and reload all pass through requestDetails, and showDetails stores
 * billData for updateLoadingState to read.
 */
package com.zentetor.module_bill.bill.other;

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
import com.zentetor.module_bill.databinding.OtherDetailBinding;
import com.zentetor.module_bill.bill.common_mvp.BillDetailPresenter;
import com.zentetor.module_bill.bill.common_mvp.BillDetailContract;

public class OtherBillFragment extends BaseMvpSwipeFragment implements BillDetailContract.BillDetailView {

    /**
     * Last page passed to showDetails; null before the first one.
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
        return R.layout.fragment_other_detail;
    }

    protected BillDetailPresenter newPresenter() {
        return new BillDetailPresenter(this);
    }

    @Override
    protected View createContentView(View content, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(content, inflater, container, savedInstanceState);
        return rootView;
    }

    protected OtherBillAdapter newAdapter() {
        return new OtherBillAdapter();
    }

    /**
     * A refresh sets the list to the stored page, while paging appends it after the rows already
     * shown.
     */
    @Override
    protected void updateLoadingState(boolean fromRefresh) {
        OtherBillAdapter otherBillAdapter = (OtherBillAdapter) adapter;
        if (fromRefresh) {
            otherBillAdapter.setNewData(billData.getDetailList());
        } else {
            otherBillAdapter.addData(billData.getDetailList());
        }
    }

    @Override
    protected void reload() {
        requestDetails(1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Also checked from initView, since the visibility hint and view creation can come in
        // either order.
        loadOnVisible();
    }

    /**
     * Reads the base-class fields isVisibleToUser, isViewCreated and hasLoaded rather than any
     * argument. hasLoaded is set after the request, so neither caller starts a second first load
     * and later visibility changes do nothing.
     */
    private void loadOnVisible() {
        if (isVisibleToUser && isViewCreated && !hasLoaded) {
            ((OtherDetailBinding) binding).loadingStateView.showLoadingView();
            requestDetails(1);
            hasLoaded = true;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        loadOnVisible();
    }

    @Override
    protected void refreshData() {
        requestDetails(1);
    }

    @Override
    protected void loadPage(int page) {
        requestDetails(page);
    }

    // Makes no request for this tab.
    private void requestDetails(int page) {
    }

    /**
     * billData is set before onDataLoaded gets the row count, so an updateLoadingState called from
     * there sees this page.
     */
    @Override
    public void showDetails(BillDetailBean.DataBean data) {
        billData = data;
        onDataLoaded(data.getDetailList().size());
        ((OtherDetailBinding) binding).loadingStateView.hideLoadingView();
    }

    /**
     * Hides the loading view and the refresh indicator before the toast, so the list can be used
     * again after a failure.
     */
    @Override
    public void showError(String error) {
        ((OtherDetailBinding) binding).loadingStateView.hideLoadingView();
        hideRefresh();
        ToastUtil.getInstance().show(error);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showEmptyView() {
        ((OtherDetailBinding) binding).loadingStateView.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        ((OtherDetailBinding) binding).loadingStateView.hideNoDataView();
    }
}
