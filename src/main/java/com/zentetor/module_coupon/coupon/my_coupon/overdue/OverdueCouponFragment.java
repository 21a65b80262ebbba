/*
 * Shows the overdue coupon list, request type 2, with refresh and paging from BaseVmSwipeFragment.
 * The first page loads only when the view exists and the page is visible, because pager visibility
 * hints can arrive before the view is created. Requests go through MyCouponViewModel. Its LiveData
 * observer stores the page in couponData and reports the item count to onPageLoaded. onLoadFinish
 * later reads the same couponData field to replace or extend the adapter's list.
 */
package com.zentetor.module_coupon.coupon.my_coupon.overdue;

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
import com.zentetor.module_coupon.binding.FragmentCouponListBinding;
import com.zentetor.module_coupon.coupon.my_coupon.common_mvvm.MyCouponContract;
import com.zentetor.module_coupon.coupon.my_coupon.common_mvvm.MyCouponViewModel;

public class OverdueCouponFragment extends BaseVmSwipeFragment implements MyCouponContract.CouponView {
    private static final String TAG = OverdueCouponFragment.class.getSimpleName();

    /**
     * Holds the most recently received page; it stays null until the observer gets its first
     * non-null value.
     */
    private MyCouponListBean.DataBean couponData;

    @Override
    protected BaseViewModel createViewModel() {
        return initViewModel();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return createOverdueCouponAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_overdue_coupon;
    }

    @Override
    protected View createContentView(View rootView, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(rootView, inflater, container, savedInstanceState);
        initRecyclerView();
        return this.rootView;
    }

    protected OverdueCouponAdapter createOverdueCouponAdapter() {
        return new OverdueCouponAdapter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager calls this whenever the page is shown or hidden, so the load check runs again
        // on each visibility change.
        loadDataIfVisible();
    }

    // Loads the first page only once, when the view exists and the page is visible
    private void loadDataIfVisible() {
        // loadingMore is set after the first load, so later visibility changes do not start
        // another first-page load.
        if (isViewCreated && isVisibleToUser && !loadingMore) {
            ((FragmentCouponListBinding) binding).loadingStateView.showLoadingView();

            requestData(1);

            loadingMore = true;
        }
    }

    @Override
    protected void onLoadFinish(boolean isRefresh) {
        // A refresh replaces the rows and a later page appends to them. For example, page 1 with
        // 10 items shows 10 rows, and page 2 with 4 items grows the list to 14.
        if (isRefresh) {
            ((OverdueCouponAdapter) adapter).setNewData(couponData.getList());
        } else {
            ((OverdueCouponAdapter) adapter).addData(couponData.getList());
        }
    }

    /**
     * Retrying always restarts at page 1, as refreshData does.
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
        // The base class supplies the page number to fetch next.
        requestData(nextPage);
    }

    /**
     * Type 2 asks the server for overdue coupons; the valid fragment sends 1.
     */
    private void requestData(int pageNo) {
        ((MyCouponViewModel) viewModel).loadCoupons(2, pageNo);
    }

    protected MyCouponViewModel initViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the valid and
        // overdue pages each get their own instance and LiveData, and their lists stay separate.
        MyCouponViewModel viewModel = ViewModelProviders.of(OverdueCouponFragment.this).get(MyCouponViewModel.class);
        viewModel.attachView(this);
        return viewModel;
    }

    @Override
    protected void observeViewModel() {
        ((MyCouponViewModel) viewModel).getLiveData().observe(OverdueCouponFragment.this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The observer is raw, so each value arrives as Object and is cast to the page
                // type.
                onDataChanged((MyCouponListBean.DataBean) o);
            }

            public void onDataChanged(@Nullable MyCouponListBean.DataBean couponData) {
                // A null value is ignored, which leaves the loading view as it was.
                if (couponData != null) {
                    OverdueCouponFragment.this.couponData = couponData;
                    ((FragmentCouponListBinding) binding).loadingStateView.hideLoadingView();
                    // getList() must return a non-null list here, or this call throws.
                    onPageLoaded(couponData.getList().size());
                }
            }
        });
    }

    @Override
    public void showLoading() {
        ((FragmentCouponListBinding) binding).loadingStateView.showLoadingView();
    }

    @Override
    public void dismissLoading() {
        ((FragmentCouponListBinding) binding).loadingStateView.hideLoadingView();
    }

    @Override
    public void showEmptyView() {
        ((FragmentCouponListBinding) binding).loadingStateView.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        ((FragmentCouponListBinding) binding).loadingStateView.hideNoDataView();
    }

    /**
     * The loading view and the refresh indicator are both stopped before the toast, so a failed
     * request leaves no spinner running.
     */
    @Override
    public void showMessage(String msg) {
        ((FragmentCouponListBinding) binding).loadingStateView.hideLoadingView();
        stopRefreshing();
        ToastUtil.getInstance().showToast(msg);
    }
}
