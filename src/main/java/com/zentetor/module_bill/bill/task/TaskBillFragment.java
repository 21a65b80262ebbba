/*
 * Shows a swipe-refreshable list of type 2 bill details, reusing the fragment_all_detail layout
 * and its AllDetailBinding, with TaskBillAdapter for the rows. The first load starts from
 * whichever of setUserVisibleHint or initView first sees a visible tab with a created binding, and
 * the shared hasLoaded flag keeps it to one request. After that, refreshData, loadPage and reload
 * call requestDetails directly, and results come back on showDetails, which stores billData for
 * updateLoadingState, or on showError.
 */
package com.zentetor.module_bill.bill.task;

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
 * Bill list tab for type 2 details. Its first load waits until the tab is visible and its view
 * exists.
 */
public class TaskBillFragment extends BaseMvpSwipeFragment implements BillDetailContract.BillDetailView {

    private static final String TAG = TaskBillFragment.class.getSimpleName();

    /**
     * Latest page handed to showDetails and read by updateLoadingState; null until the first
     * response.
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

    protected TaskBillAdapter newAdapter() {
        return new TaskBillAdapter();
    }

    /**
     * When fromRefresh is true the new page becomes the whole list; when false it is appended to
     * the rows already shown.
     */
    @Override
    protected void updateLoadingState(boolean fromRefresh) {
        TaskBillAdapter taskBillAdapter = (TaskBillAdapter) adapter;
        if (fromRefresh) {
            taskBillAdapter.setNewData(billData.getDetailList());
        } else {
            taskBillAdapter.addData(billData.getDetailList());
        }
    }

    @Override
    protected void reload() {
        requestDetails(1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility, hasLoaded and the binding are checked, so this first load happens the first
        // time the tab becomes visible once its view exists.
        if (isVisibleToUser && !hasLoaded && binding != null) {
            ((AllDetailBinding) binding).loadingStateView.showLoadingView();
            requestDetails(1);
            hasLoaded = true;
        }
    }

    @Override
    protected void initView() {
        // Starts the first load here if the tab was already visible before its view existed.
        super.initView();
        // getUserVisibleHint is true for a fragment that never received a hint, so outside a pager
        // this loads at once. hasLoaded stops a second request when setUserVisibleHint already
        // started the first load.
        if (getUserVisibleHint() && !hasLoaded) {
            ((AllDetailBinding) binding).loadingStateView.showLoadingView();
            requestDetails(1);
            hasLoaded = true;
        }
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
     * Passes type 2 where AllBillFragment passes 1, and takes the page number straight from the
     * caller, with 1 for the first load, refresh and reload.
     */
    private void requestDetails(int page) {
        ((BillDetailPresenter) presenter).loadDetails(page, 2);
    }

    /**
     * Assigned before onDataLoaded, so any updateLoadingState run from there reads this page and
     * not the previous one.
     */
    @Override
    public void showDetails(BillDetailBean.DataBean data) {
        billData = data;
        onDataLoaded(data.getDetailList().size());
        ((AllDetailBinding) binding).loadingStateView.hideLoadingView();
    }

    /**
     * Stops both the loading view and the refresh indicator, so neither stays on after a failed
     * request.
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
