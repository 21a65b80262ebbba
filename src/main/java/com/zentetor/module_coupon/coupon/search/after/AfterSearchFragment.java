/*
 * Shows paged coupon results for one keyword and keeps a stored comma-separated history of
 * searched keywords. search() stores the keyword, resets to page 1, clears the list, requests the
 * first page and saves the history. Results arrive through the SearchResultViewModel's LiveData.
 * The observer keeps the latest page in couponData and reports its size, and onLoadFinish replaces
 * the list on refresh or appends to it otherwise. Refresh, retry and load-more all go through
 * requestPage, which does nothing until a keyword is set.
 */
package com.zentetor.module_coupon.coupon.search.after;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.base.BaseViewModel;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.base.BaseVmSwipeFragment;
import com.zentetor.common_server.bean.CouponListBean;
import com.zentetor.module_coupon.R;
import com.zentetor.module_coupon.binding.FragmentCouponListBinding;
import com.zentetor.module_coupon.coupon.detail.CouponDetailActivity;

public class AfterSearchFragment extends BaseVmSwipeFragment
        implements SearchResultAdapter.OnCouponClickListener, SearchContract.SearchView {

    private static final String TAG = AfterSearchFragment.class.getSimpleName();

    /**
     * Reused for every history save and emptied with setLength(0) before each use.
     */
    private StringBuilder historyBuilder = new StringBuilder();
    /**
     * Set by the observer before onPageLoaded, and read by onLoadFinish to fill the adapter.
     */
    private CouponListBean.DataBean couponData;
    private String keyword;

    @Override
    protected BaseViewModel createViewModel() {
        return createSearchResultViewModel();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return newSearchAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_after_search;
    }

    @Override
    protected View createContentView(View view, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(view, inflater, container, savedInstanceState);
        initRecyclerView();
        return rootView;
    }

    @Override
    protected void initView() {
        super.initView();
        // With no keyword yet this request is skipped. If search() ran before the view existed,
        // this issues the pending first-page request.
        requestPage(1);
    }

    protected SearchResultAdapter newSearchAdapter() {
        return new SearchResultAdapter(this);
    }

    @Override
    protected void onLoadFinish(boolean isRefresh) {
        // A refresh replaces the list with the new page, and any other load appends the page below
        // the current items.
        if (isRefresh) {
            ((SearchResultAdapter) adapter).setNewData(couponData.getList());
        } else {
            ((SearchResultAdapter) adapter).addData(couponData.getList());
        }
    }

    @Override
    protected void retryLoad() {
        requestPage(1);
    }

    @Override
    protected void refreshData() {
        requestPage(1);
    }

    @Override
    protected void loadPage(int pageNum) {
        requestPage(pageNum);
    }

    private void requestPage(int pageNum) {
        // Skips the request when the view model is not yet created or no keyword has been set.
        if (viewModel != null && !TextUtils.isEmpty(keyword)) {
            ((SearchResultViewModel) viewModel).requestSearch(keyword, pageNum);
        }
    }

    protected SearchResultViewModel createSearchResultViewModel() {
        SearchResultViewModel viewModel = ViewModelProviders.of(this).get(SearchResultViewModel.class);
        // Attaches this fragment as the SearchView of the view model.
        viewModel.attachView(this);
        return viewModel;
    }

    @Override
    protected void observeViewModel() {
        ((SearchResultViewModel) viewModel).getLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleData((CouponListBean.DataBean) o);
            }

            public void handleData(@Nullable CouponListBean.DataBean data) {
                // A null value is ignored, so the page count and the loading view are left
                // unchanged.
                if (data != null) {
                    couponData = data;
                    // The page size lets the base class judge how much was loaded; the list itself
                    // is taken from couponData.
                    onPageLoaded(data.getList().size());
                    ((FragmentCouponListBinding) binding).loadingStateView.hideLoadingView();
                }
            }
        });
    }

    @Override
    public void showEmptyView() {
        ((FragmentCouponListBinding) binding).loadingStateView.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
       ((FragmentCouponListBinding) binding).loadingStateView.hideNoDataView();
    }

    @Override
    public void showMessage(String msg) {
        ((FragmentCouponListBinding) binding).loadingStateView.showLoadErrorView(msg);
    }

    public void search(String keyword) {
        this.keyword = keyword;
        // Resets the base class page counter so later load-more requests count from the first page
        // of the new keyword.
        page = 1;
        if (adapter != null) {
            ((SearchResultAdapter) adapter).setNewData(null);
        }
        requestPage(1);
        saveSearchHistory();
    }

    /**
     * Puts the keyword at the front of the comma-separated history, removing an earlier occurrence.
     */
    private void saveSearchHistory() {
        String history = MmkvStore.getString("SEARCH_HISTORY");
        // Nothing changes when the keyword is already the first entry of the history.
        if (history == null || !history.startsWith(keyword + ",")) {
            if (history != null && history.contains(keyword)) {
                // Example: history "cake,tea,milk" with keyword "tea" becomes "cake,milk"; only
                // whole entries are removed.
                history = ("," + history + ",").replace("," + keyword + ",", ",").replace(",,", ",").substring(1);
            }
            historyBuilder.setLength(0);
            // Example: with no stored history the builder holds "tea,null", which is saved as
            // "tea,". With history "cake,milk" it becomes "tea,cake,milk".
            historyBuilder.append(keyword).append(",").append(history);
            if (!TextUtils.isEmpty(historyBuilder.toString())) {
                MmkvStore.putString("SEARCH_HISTORY", historyBuilder.toString().replace("null", ""));
            }
        }
    }

    @Override
    public void onCouponClick(String itemId) {
        // Opens the detail screen for the tapped coupon's id.
        CouponDetailActivity.start(activity, itemId);
    }
}
