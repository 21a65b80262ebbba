/*
 * Shows a swipe-refreshable, paged grid of the videos another user has browsed, requested from
 * BrowsedDataViewModel with type 3. The first load is lazy: both initView and setUserVisibleHint
 * call loadIfVisible. That method issues page 1 only once the view exists and the fragment is
 * visible, then sets loadingMore so that the load is not repeated. The observer keeps each
 * delivered DataBean in videoData and reports its size through onPageLoaded. onLoadFinish later
 * replaces or appends the adapter's data from videoData.
 */
package com.zentetor.test.module.person.index.browsed_video;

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
import com.zentetor.test.databinding.SwipeGridBindingBase;
import com.zentetor.test.module.person.index.mvvm_browsed.BrowsedContract;
import com.zentetor.test.module.person.index.mvvm_browsed.BrowsedDataViewModel;

public class BrowsedVideoFragment extends BaseVmSwipeFragment<BrowsedDataViewModel,SwipeGridBindingBase,BrowsedVideoAdapter> implements BrowsedContract.BrowsedView {
    /**
     * userId stays 0 and userImei stays null without arguments, and they are sent as they are.
     */
    private int userId;
    private String userImei;
    /**
     * Holds the latest page from the view model. It is null until the first non-null page arrives,
     * and onLoadFinish reads its video list.
     */
    private OtherHistoryBean.DataBean videoData;

    @Override
    protected BrowsedDataViewModel createViewModel() {
        return createBrowsedViewModel();
    }

    @Override
    protected BrowsedVideoAdapter createAdapter() {
        return createVideoAdapter();
    }

    /**
     * initView reads back the user_id and user_imei keys written here, so build the fragment
     * through this factory.
     */
    public static BrowsedVideoFragment newInstance(int userId,String userImei){
        Bundle bundle = new Bundle();
        bundle.putInt("user_id",userId);
        bundle.putString("user_imei",userImei);
        BrowsedVideoFragment fragment = new BrowsedVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_browse_user_video;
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
        if (getArguments()!=null){
            userId = getArguments().getInt("user_id");
            userImei = getArguments().getString("user_imei");
        }
        // This call handles the case where the fragment is already visible when its view is set
        // up.
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The framework may call this before the view exists. In that case the isViewCreated check
        // in loadIfVisible makes the call a no-op, and the load is left to initView.
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    // 视图已创建且对用户可见时才首次加载，只加载一次
    private void loadIfVisible(){
        // loadingMore is set only after the first request, so later visibility changes do not
        // reload. Paging and retry call loadVideoHistory directly.
        if (!isViewCreated || !isVisibleToUser || loadingMore){return;}
        // Only this first load shows the full loading view; refresh, retry and paging call
        // loadVideoHistory without it.
        binding.loadingStateView.showLoadingView();
        loadVideoHistory(1);
        loadingMore = true;
    }

    protected BrowsedVideoAdapter createVideoAdapter() {
        return new BrowsedVideoAdapter();
    }

    @Override
    protected void onLoadFinish(boolean refresh) {
        if (refresh){
            // When refresh is true the grid's data is replaced by the latest page's list;
            // otherwise that list is appended after the entries already shown.
            adapter.setNewData(videoData.getVideoList());
        }else {
            adapter.addData(videoData.getVideoList());
        }
    }

    @Override
    protected void retryLoad() {
        loadVideoHistory(1);
    }

    @Override
    protected void refreshData() {
        loadVideoHistory(1);
    }

    @Override
    protected void loadPage(int pageNum) {
        loadVideoHistory(pageNum);
    }

    private void loadVideoHistory(int pageNum){
        // The trailing 3 selects video history in the request's type field; news uses 1.
        viewModel.loadHistory(userId,userImei,pageNum,3);
    }

    protected BrowsedDataViewModel createBrowsedViewModel() {
        // The instance is scoped to this fragment by ViewModelProviders, and attachView(this)
        // passes this fragment in as the view.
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
                // Null values are ignored, which leaves the loading view and videoData untouched.
                // onPageLoaded receives this page's item count, up to the page_size of 10 that the
                // model requests.
                if (dataBean!=null){
                    binding.loadingStateView.hideLoadingView();
                    videoData = dataBean;
                    onPageLoaded(dataBean.getVideoList().size());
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
        // showEmptyView and showContentView only toggle the no-data state of the loading view.
        binding.loadingStateView.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        binding.loadingStateView.hideNoDataView();
    }
}
