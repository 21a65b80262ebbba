/*
 * Shows a swipe-refreshable, paged list of the news another user has browsed. newInstance stores
 * the user id and IMEI as arguments, and initView reads them back and requests page 1 through
 * BrowsedDataViewModel with type 1. The view model's LiveData delivers a DataBean, which the
 * observer keeps in newsData before reporting the page size through onPageLoaded. onLoadFinish
 * then reads newsData, so it depends on the observer having stored the latest page first. Refresh,
 * retry and paging all go through loadNewsHistory.
 */
package com.zentetor.test.module.person.index.browsed_news;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.BaseVmSwipeFragment;
import com.zentetor.common_server.bean.OtherHistoryBean;
import com.zentetor.test.R;
import com.zentetor.test.databinding.SwipeListBindingBase;
import com.zentetor.test.module.person.index.mvvm_browsed.BrowsedContract;
import com.zentetor.test.module.person.index.mvvm_browsed.BrowsedDataViewModel;

public class BrowsedNewsFragment extends BaseVmSwipeFragment<BrowsedDataViewModel,SwipeListBindingBase,BrowsedNewsAdapter> implements BrowsedContract.BrowsedView {
    private static final String TAG = BrowsedNewsFragment.class.getSimpleName();

    /**
     * userId stays 0 and userImei stays null when the fragment was built without arguments, and
     * these values are still sent to the request as they are.
     */
    private int userId;
    private String userImei;
    /**
     * Holds the latest page delivered by the view model. It is null until the first non-null page
     * arrives, and onLoadFinish reads its news list.
     */
    private OtherHistoryBean.DataBean newsData;

    @Override
    protected BrowsedDataViewModel createViewModel() {
        return createBrowsedViewModel();
    }

    @Override
    protected BrowsedNewsAdapter createAdapter() {
        return createNewsAdapter();
    }

    /**
     * Prefer this factory over the constructor, because initView reads back exactly the keys
     * written here, user_id and user_imei.
     */
    public static BrowsedNewsFragment newInstance(int userId,String userImei){
        Bundle bundle = new Bundle();
        bundle.putInt("user_id",userId);
        bundle.putString("user_imei",userImei);
        BrowsedNewsFragment fragment = new BrowsedNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_browse_user_news;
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
        // The loading view is shown before the first request, and the observer hides it once a
        // non-null page arrives.
        binding.loadingStateView.showLoadingView();
        if (getArguments()!=null){
            userId = getArguments().getInt("user_id");
            userImei = getArguments().getString("user_imei");
        }
        // The first page is requested as soon as the view is initialised. The video tab does this
        // differently: it waits until it is visible.
        loadNewsHistory(1);
    }

    protected BrowsedNewsAdapter createNewsAdapter() {
        return new BrowsedNewsAdapter();
    }

    @Override
    protected void onLoadFinish(boolean refresh) {
        // When refresh is true the adapter's data is replaced by the latest page's list; otherwise
        // that list is appended after the entries already shown.
        if (refresh){
            adapter.setNewData(newsData.getNewsList());
        }else {
            adapter.addData(newsData.getNewsList());
        }
    }

    @Override
    protected void retryLoad() {
        loadNewsHistory(1);
    }

    @Override
    protected void refreshData() {
        loadNewsHistory(1);
    }

    @Override
    protected void loadPage(int pageNum) {
        loadNewsHistory(pageNum);
    }

    private void loadNewsHistory(int pageNum){
        // The trailing 1 is the history type, which BrowsedDataModel sends as the type field to
        // ask for news; the video tab passes 3.
        viewModel.loadHistory(userId,userImei,pageNum,1);
    }

    protected BrowsedDataViewModel createBrowsedViewModel() {
        // ViewModelProviders scopes the instance to this fragment. attachView(this) then passes
        // this fragment in as the view.
        BrowsedDataViewModel viewModel = ViewModelProviders.of(this).get(BrowsedDataViewModel.class);
        viewModel.attachView(this);
        return viewModel;
    }

    @Override
    protected void observeViewModel() {
        viewModel.getLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                showData((OtherHistoryBean.DataBean) o);
            }

            public void showData(@Nullable OtherHistoryBean.DataBean dataBean){
                // Null values are ignored, which leaves both the loading view and newsData
                // unchanged. onPageLoaded receives the number of items on this page; a full page
                // is 10 items, the page_size the model requests.
                if (dataBean!=null){
                    binding.loadingStateView.hideLoadingView();
                    newsData = dataBean;
                    onPageLoaded(dataBean.getNewsList().size());
                }
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.getInstance().showToast(msg);
    }

    @Override
    public void showEmptyView() {
        // showEmptyView and showContentView only toggle the no-data state of the shared loading
        // view.
        binding.loadingStateView.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        binding.loadingStateView.hideNoDataView();
    }
}
