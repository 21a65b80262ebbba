/*
 * Shows a paged, pull-to-refresh list of coupons requested with list type 1 and an empty keyword,
 * and opens the detail screen for a tapped coupon. The first page is loaded lazily, only once both
 * the view exists and the fragment is visible. Later pages, refreshes and retries all go through
 * fetchPage to this fragment's BuyCouponListViewModel. Pages arrive through the view model's
 * LiveData. The observer stores each page in couponData and reports its size to the base, and
 * onLoadFinish then replaces or appends the adapter data from couponData.
 */
package com.zentetor.module_coupon.coupon.list;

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
import com.zentetor.common_server.bean.CouponListBean;
import com.zentetor.module_coupon.R;
import com.zentetor.module_coupon.binding.FragmentCouponListBinding;
import com.zentetor.module_coupon.coupon.detail.CouponDetailActivity;

public class NewCouponListFragment extends BaseVmSwipeFragment<BuyCouponListViewModel,
        FragmentCouponListBinding, BuyCouponListAdapter>
        implements BuyCouponListAdapter.OnCouponClickListener,
        BuyCouponListContract.BuyCouponListNavigator {

    private static final String TAG = NewCouponListFragment.class.getSimpleName();
    /**
     * Holds only the most recently delivered page, not the whole list; onLoadFinish reads it to
     * fill the adapter.
     */
    private CouponListBean.DataBean couponData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_coupon_list;
    }

    @Override
    protected View createContentView(View refreshView, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(refreshView, inflater, container, savedInstanceState);
        // Runs after the base has built the content, so the recycler view is set up on the
        // inflated layout before rootView is returned.
        initRecyclerView();
        return rootView;
    }

    @Override
    protected void initView() {
        super.initView();
        // Covers the case where the fragment was marked visible before its view existed; whichever
        // of this and setUserVisibleHint comes last with both flags true starts the load.
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Loads before the base's own lazy-load check marks the data loaded.
        this.isVisibleToUser = isVisibleToUser;
        loadIfVisible();
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 首次可见时加载第一页
     */
    private void loadIfVisible() {
        // isDataLoaded keeps the two callers from sending a second first-page request; it is set
        // as soon as the asynchronous request is sent, so a failed first load is not retried from
        // here.
        if (isViewCreated && isVisibleToUser && !isDataLoaded) {
            binding.loadingStateView.showLoadingView();
            fetchPage(1);
            isDataLoaded = true;
        }
    }

    @Override
    protected BuyCouponListAdapter createAdapter() {
        return provideAdapter();
    }

    @Override
    protected BuyCouponListViewModel createViewModel() {
        return provideViewModel();
    }

    protected BuyCouponListViewModel provideViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment instance, so each
        // list fragment has its own LiveData; attachView registers the fragment as the view
        // model's view.
        BuyCouponListViewModel mViewModel = ViewModelProviders.of(this).get(
                BuyCouponListViewModel.class);
        mViewModel.attachView(this);

        return mViewModel;
    }

    @Override
    protected void observeViewModel() {
        viewModel.getLiveData().observe(this, new Observer<CouponListBean.DataBean>() {

            @Override
            public void onChanged(@Nullable CouponListBean.DataBean couponBean) {
                // Null values are skipped; an empty page still reports size 0. couponData is
                // assigned first so that onLoadFinish works from this page.
                if (couponBean != null) {
                    couponData = couponBean;
                    binding.loadingStateView.hideLoadingView();
                    onPageLoaded(couponBean.getList().size());
                }
            }
        });
    }

    protected BuyCouponListAdapter provideAdapter() {
        return new BuyCouponListAdapter(this);
    }

    @Override
    protected void onLoadFinish(boolean isRefresh) {
        // Refresh replaces the adapter contents with the page; otherwise the page is appended,
        // e.g. page 2's ten items go below page 1's ten.
        if (isRefresh) {
            adapter.setNewData(couponData.getList());
        } else {
            adapter.addData(couponData.getList());
        }
    }

    @Override
    protected void retryLoad() {
        // Retry and refresh both restart at page 1; only loadPage passes a later page number
        // through.
        fetchPage(1);
    }

    @Override
    protected void refreshData() {
        fetchPage(1);
    }

    @Override
    protected void loadPage(int pageNum) {
        fetchPage(pageNum);
    }

    private void fetchPage(int pageNum) {
        // List type 1 and an empty keyword are fixed for this fragment; the view model adds the
        // user id and the common parameters.
        viewModel.loadCoupons(1, "", pageNum);
    }

    @Override
    public void showMessage(String errorMsg) {
        // Resets both the refresh indicator and the loading view before the toast, so an error
        // does not leave either spinning.
        stopRefreshing();
        binding.loadingStateView.hideLoadingView();
        ToastUtil.getInstance().show(errorMsg);
    }

    @Override
    public void showEmptyView() {
        binding.loadingStateView.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        binding.loadingStateView.hideNoDataView();
    }

    @Override
    public void onCouponClick(String couponId) {
        // The id comes from the item that the adapter bound to the tapped row.
        CouponDetailActivity.start(activity, couponId);
    }
}
