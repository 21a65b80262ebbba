/*
 * Shows the valid coupon list, request type 1, with refresh and paging from BaseVmSwipeFragment.
 * Unlike the overdue page, it requests page 1 as soon as its view is set up, without waiting for a
 * visibility hint. Requests go through MyCouponViewModel, and its observer stores each page in
 * couponData and reports the item count to onPageLoaded. onLoadFinish reads that same field to
 * replace or append rows. Card taps from the adapter open CouponDetailActivity with the coupon id.
 */
package com.zentetor.module_coupon.coupon.my_coupon.valid;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.base.BaseViewModel;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.BaseVmSwipeFragment;
import com.zentetor.common_server.bean.MyCouponListBean;
import com.zentetor.module_coupon.R;
import com.zentetor.module_coupon.binding.FragmentCouponListV2Binding;
import com.zentetor.module_coupon.coupon.detail.CouponDetailActivity;
import com.zentetor.module_coupon.coupon.my_coupon.common_mvvm.MyCouponContract;
import com.zentetor.module_coupon.coupon.my_coupon.common_mvvm.MyCouponViewModel;

public class ValidCouponFragment extends BaseVmSwipeFragment implements MyCouponContract.CouponView, ValidCouponAdapter.ItemClickListener {
    private static final String TAG = ValidCouponFragment.class.getSimpleName();

    /**
     * Holds the latest page from the observer; onLoadFinish reads it and assumes it has already
     * been set.
     */
    private MyCouponListBean.DataBean couponData;

    @Override
    protected BaseViewModel createViewModel() {
        return initViewModel();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return createValidCouponAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_valid_coupon;
    }

    protected ValidCouponAdapter createValidCouponAdapter() {
        // The fragment passes itself as the adapter's click listener, so card taps arrive in
        // onItemClick.
        return new ValidCouponAdapter(this);
    }

    @Override
    protected View createContentView(View rootView, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(rootView, inflater, container, savedInstanceState);
        initRecyclerView();
        return this.rootView;
    }

    @Override
    protected void initView() {
        super.initView();

        // The loading view is shown before the first-page request, and the observer hides it when
        // data arrives.
        showLoading();

        requestData(1);
    }

    @Override
    protected void onLoadFinish(boolean isRefresh) {
        // A refresh replaces the rows and a later page appends to them. For example, 10 rows plus
        // a second page of 10 gives 20 rows.
        if (isRefresh) {
            ((ValidCouponAdapter) adapter).setNewData(couponData.getList());
        } else {
            ((ValidCouponAdapter) adapter).addData(couponData.getList());
        }
    }

    /**
     * Retry and refreshData both restart at page 1; loadPage gets the next page number.
     */
    @Override
    protected void retryLoad() {
        requestData(1);
    }

    @Override
    protected void refreshData() {
        requestData(1);
    }

    @Override
    protected void loadPage(int nextPage) {
        // nextPage comes from the base class's paging logic.
        requestData(nextPage);
    }

    /**
     * Type 1 asks the server for valid coupons; the overdue fragment sends 2.
     */
    private void requestData(int pageNo) {
        ((MyCouponViewModel) viewModel).loadCoupons(1, pageNo);
    }

    protected MyCouponViewModel initViewModel() {
        // The view model is scoped to this fragment, so it does not share LiveData with the
        // overdue page.
        MyCouponViewModel viewModel = ViewModelProviders.of(ValidCouponFragment.this).get(MyCouponViewModel.class);
        viewModel.attachView(this);
        return viewModel;
    }

    @Override
    protected void observeViewModel() {
        ((MyCouponViewModel) viewModel).getLiveData().observe(ValidCouponFragment.this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onDataChanged((MyCouponListBean.DataBean) o);
            }

            public void onDataChanged(@Nullable MyCouponListBean.DataBean couponData) {
                // A null value is skipped, which leaves the loading view as it was.
                if (couponData != null) {
                    ValidCouponFragment.this.couponData = couponData;
                    ((FragmentCouponListV2Binding) binding).loadingStateView.hideLoadingView();
                    // The item count of the page goes to the base class, and getList() must not be
                    // null here.
                    onPageLoaded(couponData.getList().size());
                }
            }
        });
    }

    @Override
    public void showEmptyView() {
        ((FragmentCouponListV2Binding) binding).loadingStateView.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        ((FragmentCouponListV2Binding) binding).loadingStateView.hideNoDataView();
    }

    @Override
    public void showLoading() {
        ((FragmentCouponListV2Binding) binding).loadingStateView.showLoadingView();
    }

    @Override
    public void dismissLoading() {
        ((FragmentCouponListV2Binding) binding).loadingStateView.hideLoadingView();
    }

    /**
     * The loading view and the refresh indicator are stopped before the error toast.
     */
    @Override
    public void showMessage(String msg) {
        ((FragmentCouponListV2Binding) binding).loadingStateView.hideLoadingView();
        stopRefreshing();
        ToastUtil.getInstance().showToast(msg);
    }

    @Override
    public void onItemClick(String couponId) {
        // activity comes from the base class, and couponId is the tapped item's id from the
        // adapter.
        CouponDetailActivity.start(activity, couponId);
    }
}
