/*
 * MVVM activity base for a paged list with pull-to-refresh. initData wires the views, and loadData
 * sets up the loading-state view whose error action calls reload. Pull-down runs startRefresh and
 * then refreshData, while load-more asks loadPage for the current page. Subclasses pass each
 * page's item count to onDataLoaded, which switches between the empty and content views, completes
 * or ends load-more and advances page.
 */
package com.solvotec.lib_common.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.base.BaseViewModel;
import com.example.fansonlib.callback.RefreshCallback;
import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.example.fansonlib.widget.loadingview.ViewSwitchAnim;
import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;
import com.solvotec.lib_common.Impl.CustomLoadMoreView;
import com.solvotec.lib_common.R;

/**
 * des: MVVM可用，带有下拉刷新的Activity
 */
public abstract class BaseVmSwipeActivity<VM extends BaseViewModel, D extends ViewDataBinding, A extends BaseQuickAdapter> extends MyBaseVmActivity<VM, D>
        implements SwipeRefreshLayout.OnRefreshListener, RefreshCallback {
    private SwipeRefreshLayout swipeRefresh;
    protected AutoLoadRecyclerView recyclerView;
    /**
     * Protected, so subclasses reach the same LinearLayoutManager that initRecyclerView installs
     * on the list.
     */
    protected LinearLayoutManager layoutManager;
    protected LoadingStateView loadingView;
    protected A adapter;
    /**
     * True while a pull-to-refresh started by startRefresh is showing; hideRefresh clears it.
     */
    protected boolean refreshing = false;
    /**
     * Next page to request, starting at 1. onDataLoaded increments it after every result except an
     * empty first page, and onLoadMore treats 1 as nothing loaded yet.
     */
    protected int page = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // initSwipeRefresh sets up the swipe refresh and initRecyclerView sets up the list. Both
        // look up ids, so the layout must contain swipeRefresh and recyclerView.
        initSwipeRefresh();
        initRecyclerView();
    }

    @Override
    protected void loadData() {
        initLoadingView();
    }

    /**
     * 页面初始化时，可自定义加载动画和缺省页
     */
    private void initLoadingView() {
        // Tapping the error state shows the loading view before reload, so progress is visible
        // again.
        loadingView = (LoadingStateView) getView(R.id.loadingStateView);
        loadingView.setViewSwitchAnimProvider(new ViewSwitchAnim());
        loadingView.setErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoadingView();
                reload();
            }
        });
    }

    protected void initSwipeRefresh() {
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_green_light, android.R.color.holo_blue_bright, android.R.color.holo_red_light);
        swipeRefresh.setOnRefreshListener(this);
    }

    protected void initRecyclerView() {
        recyclerView = (AutoLoadRecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnPauseListenerParams(true, true);
        adapter = createAdapter();
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                onLoadMore();
            }
        }, recyclerView);
        // 第一次加载动效
        adapter.isFirstOnly(false);
        adapter.setDuration(500);
        recyclerView.setAdapter(adapter);
    }

    public void hideRefresh() {
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
            refreshing = false;
        }
    }

    /**
     * Page 1 with 10 items shows content and moves page to 2. Page 2 with 7 items ends load-more
     * because 7 is below 10, and moves page to 3. Page 1 with 0 items clears the adapter, shows
     * the empty view and leaves page at 1, so onLoadMore ends later load-more requests.
     */
    protected void onDataLoaded(int pageSize) {
//      If it is the first page and there is no data
        if (page == 1 && pageSize == 0) {
            adapter.setNewData(null);
            showEmptyView();
            hideRefresh();
        } else {
            if (pageSize > 0) {
                showContentView();
                recyclerView.loadFinish(null);
                updateLoadingState(refreshing);
                adapter.loadMoreComplete();
                if (pageSize < 10) {
                    // 如果已经没有更多数据，显示我们的尾布局以提示用户
                    adapter.loadMoreEnd();
                }
            } else {
                adapter.loadMoreEnd();
            }
            hideRefresh();
            page++;
        }
    }

    @Override
    public void onRefresh() {
        startRefresh();
        refreshData();
    }

    protected abstract void refreshData();

    public void startRefresh() {
        refreshing = true;
        // Resetting page sends the result of refreshData into the first-page branch of
        // onDataLoaded.
        page = 1;
        swipeRefresh.setRefreshing(true);
    }

    /**
     * 加载更多，第一页尚未加载时直接结束
     */
    @Override
    public void onLoadMore() {
        // page stays 1 until a result other than an empty first page has been counted, so a
        // load-more triggered before that ends load-more instead of calling loadPage. Once page is
        // 2, a load-more requests the second page.
        if (page > 1) {
            loadPage(page);
        } else {
            adapter.loadMoreEnd();
        }
    }

    protected abstract A createAdapter();

    protected abstract void loadPage(int pageIndex);

    protected abstract void reload();

    protected abstract void updateLoadingState(boolean needAni);

    public abstract void showEmptyView();

    public abstract void showContentView();
}
