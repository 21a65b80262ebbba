/*
 * Shows one news category as a paged, swipe-refreshable list whose data arrives through
 * NewsListViewModel's LiveData. newInstance stores the category id in the arguments, initView
 * reads it back, and every request sends it along with the page number. Loading starts from
 * setUserVisibleHint or onResume, but only when the view exists, the tab is visible and no first
 * load has started yet. The observer keeps the latest page in newsData, builds the adapter from
 * the first page and passes the page size to onPageLoaded. Failures come back through
 * onLoadFailed, and onDestroyView resets the load flag and page so a recreated view loads from
 * page 1 again.
 */
package com.zentetor.test.module.news;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.utils.log.AppLogger;
import com.solvotec.lib_common.base.BaseVmSwipeFragment;
import com.zentetor.common_server.bean.NewsListBean;
import com.zentetor.test.R;
import com.zentetor.test.databinding.StateListBinding;
import com.zentetor.test.module.news.news_list.NewsListContract;
import com.zentetor.test.module.news.news_list.NewsListViewModel;

/**
 * 主界面资讯栏子界面
 */
public class NewsTabFragment
        extends BaseVmSwipeFragment
        implements SwipeRefreshLayout.OnRefreshListener, NewsTabAdapter.OnNewsClickListener, NewsListContract.NewsListView {
    private static final String TAG = NewsTabFragment.class.getSimpleName();
    // 资讯分类 id
    private String classifyId;
    // 资讯列表数据

    private NewsListBean.DataBean newsData;


    /**
     * Passing the id through the arguments bundle lets the system restore it when it recreates the
     * fragment.
     */
    public static NewsTabFragment newInstance(String classifyId) {
        Bundle bundle = new Bundle();
        bundle.putString("classify_id", classifyId);
        NewsTabFragment fragment = new NewsTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_tab;
    }

    @Override
    protected View createContentView(View view, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(view, inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    protected void initView() {
        super.initView();
        // Without arguments classifyId stays null, and requestNews then sends null as the
        // category.
        if (getArguments() != null) {
            classifyId = getArguments().getString("classify_id");
        }
    }

    /**
     * The cast relies on createViewModel returning a NewsListViewModel.
     */
    @Override
    protected void observeViewModel() {
        ((NewsListViewModel) viewModel).getLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                updateNewsList((NewsListBean.DataBean) o);
            }

            public void updateNewsList(@Nullable NewsListBean.DataBean newsList) {
                // Null values are skipped, so the list and the loading view stay as they were.
                if (newsList != null) {
                    AppLogger.getInstance().debug("接收到资讯列表数据的返回");
                    // newsData must hold the page before initRecyclerView runs, because
                    // createAdapter builds the adapter from newsData.getList().
                    newsData = newsList;
                    // The adapter is created from the first page that arrives, and later pages
                    // reach it through onLoadFinish.
                    if (null == adapter) {
                        initRecyclerView();
                    }
                    // Reports how many items this page held to the base class.
                    onPageLoaded(newsList.getList().size());
                    ((StateListBinding) binding).loadingStateView.hideLoadingView();
                }
            }
        });
    }

    /**
     * 当对用户可见时，加载网络数据
     */
    private void loadDataIfVisible() {
        // 视图已创建并对用户可见
        if (isViewCreated && isVisibleToUser && !loadingMore) {
            ((StateListBinding) binding).loadingStateView.showLoadingView();
            // Always asks for page 1 here; later pages come through loadPage.
            requestNews(1);
            // The flag blocks repeat loads from later onResume or visibility calls, such as
            // returning from the detail screen. onDestroyView clears it.
            loadingMore = true;
        }
    }

    /**
     * 请求资讯数据
     *
     * @param pagerNum 页码
     */
    private void requestNews(int pagerNum) {
        // A first-page request resets page, which onLoadFailed reads to choose between the full
        // error view and the adapter's load-more failure.
        if (pagerNum == 1) {
            page = 1;
        }
        ((NewsListViewModel) viewModel).loadNews(pagerNum, classifyId);
    }

    @Override
    public void showMessage(String errorMsg) {
        ((StateListBinding) binding).loadingStateView.showLoadErrorView(errorMsg);
    }

    /**
     * During a pull-to-refresh only the refresh indicator stops, so the list already shown stays.
     * Otherwise a page 1 failure shows the error view with a retry that requests page 1 again, and
     * a failure on any later page marks the adapter's load-more as failed.
     */
    @Override
    public void onLoadFailed() {
        if (refreshing) {
            stopRefreshing();
        } else {
            if (page == 1) {
                ((StateListBinding) binding).loadingStateView.showLoadErrorView();
                ((StateListBinding) binding).loadingStateView.setErrorAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestNews(1);
                    }
                });
            } else {
                ((NewsTabAdapter) adapter).loadMoreFail();
            }
        }
    }

    @Override
    public void showEmptyView() {
        ((StateListBinding) binding).loadingStateView.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        ((StateListBinding) binding).loadingStateView.hideNoDataView();
    }

    @Override
    protected NewsTabAdapter createAdapter() {
        // This is valid only after a page has arrived: newsData is null until the observer stores
        // one, and the observer builds the recycler view only after that.
        return new NewsTabAdapter(newsData.getList(), this);
    }

    @Override
    protected void onLoadFinish(boolean isRefresh) {
        // A refresh replaces the adapter data with the latest page, and any other load appends it,
        // except the first page, which the adapter was just built on.
        if (isRefresh) {
            ((NewsTabAdapter) adapter).setNewData(newsData.getList());
        } else if (((NewsTabAdapter) adapter).getData() != newsData.getList()) {
            ((NewsTabAdapter) adapter).addData(newsData.getList());
        }
    }

    /**
     * Retry and refresh both restart from page 1.
     */
    @Override
    protected void retryLoad() {
        requestNews(1);
    }

    @Override
    protected void refreshData() {
        requestNews(1);
    }

    @Override
    protected void loadPage(int pageNum) {
        // For numbers above 1, requestNews leaves page untouched.
        requestNews(pageNum);
    }

    /**
     * 新闻列表的点击事件回调
     *
     * @param newsId 新闻的 id
     */
    @Override
    public void onNewsClick(String newsId) {
        // Opens the detail route with the news id and this tab's category id as extras.
        ARouter.getInstance()
                .build("/news/detail")
                .withString("news_id", newsId)
                .withString("classify_id", classifyId)
                .navigation();
    }

    /**
     * The call has no effect until the view has been created.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadDataIfVisible();
    }

    /**
     * Covers a fragment that was marked visible before its view existed.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadDataIfVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Lets the adapter release its ads, then resets loadingMore and page so the next view triggers
     * a fresh page-1 load once visible. The view model reference is dropped along with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            ((NewsTabAdapter) adapter).destroyAd();
        }
        loadingMore = false;
        page = 1;
        viewModel = null;

    }

    /**
     * 创建 viewModel
     */
    @Override
    protected NewsListViewModel createViewModel() {
        // ViewModelProviders.of(this) scopes the instance to this fragment. attachView gives it
        // the view that its onError casts to NewsListView to call onLoadFailed.
        NewsListViewModel viewModel = ViewModelProviders.of(this).get(NewsListViewModel.class);
        viewModel.attachView(this);
        return viewModel;
    }
}
