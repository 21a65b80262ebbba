/*
 * Fragment version of the MVP paged list with pull-to-refresh. createContentView wires the
 * SwipeRefreshLayout and AutoLoadRecyclerView found under rootView, and loadData sets up the
 * loading-state view after the parent's loadData. Pull-down calls startRefresh and then
 * refreshData, while load-more calls loadPage with page. Subclasses report each page's item count
 * to onDataLoaded, which switches views, ends or completes load-more and advances page.
 */
package com.solvotec.lib_common.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.callback.RefreshCallback;
import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.example.fansonlib.widget.loadingview.ViewSwitchAnim;
import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;
import com.solvotec.lib_common.Impl.CustomLoadMoreView;
import com.solvotec.lib_common.R;
import com.solvotec.lib_common.animation.LoadAnimation;

/**
 * des: MVP模式下带有下拉刷新的fragment
 */
public abstract class BaseMvpSwipeFragment<P extends BasePresenter, D extends ViewDataBinding, A extends BaseQuickAdapter> extends MyBaseMvpFragment<P, D>
        implements SwipeRefreshLayout.OnRefreshListener, RefreshCallback {
    private static final String TAG = BaseMvpSwipeFragment.class.getSimpleName();

    private SwipeRefreshLayout swipeRefresh;
    protected AutoLoadRecyclerView recyclerView;
    protected LoadingStateView loadingView;
    protected A adapter;
    /**
     * Set by startRefresh and cleared by hideRefresh, but only when the spinner was showing; it is
     * passed to updateLoadingState.
     */
    protected boolean refreshing = false;
    /**
     * Next page to request, starting at 1. startRefresh resets it, and onDataLoaded advances it
     * after every result except an empty first page.
     */
    protected int page = 1;

    protected boolean hasLoaded = false;

    @Override
    protected View createContentView(final View view, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        initSwipeRefresh();
        initRecyclerView();
        return rootView;
    }

    @Override
    protected void loadData() {
        // The parent's loadData runs before loadingStateView is looked up.
        super.loadData();
        initLoadingView();
    }

    protected void initSwipeRefresh() {
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_green_light, android.R.color.holo_blue_bright, android.R.color.holo_red_light);
        swipeRefresh.setOnRefreshListener(this);
    }

    protected void initRecyclerView() {
        recyclerView = (AutoLoadRecyclerView) rootView.findViewById(R.id.recyclerView);
        // context is the inherited field, and the LinearLayoutManager lays the list out vertically
        // by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setOnPauseListenerParams(true, true);
        adapter = createAdapter();
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                onLoadMore();
            }
        }, recyclerView);
        adapter.openLoadAnimation(new LoadAnimation());
        // 第一次加载动效
        adapter.isFirstOnly(false);
        adapter.setDuration(500);
        recyclerView.setAdapter(adapter);
    }

    private void initLoadingView() {
        loadingView = (LoadingStateView) getView(R.id.loadingStateView);
        loadingView.setViewSwitchAnimProvider(new ViewSwitchAnim());
        // Tapping the error state shows the loading view again before reload, so progress is
        // visible while the subclass refetches.
        loadingView.setErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoadingView();
                reload();
            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Unlike BaseVmSwipeActivity, there is no guard on page here, so a load-more trigger
        // before the first page arrives requests page 1.
        loadPage(page);
    }
    
    protected abstract A createAdapter();

    protected abstract void loadPage(int pageIndex);

    protected abstract void reload();

    public void hideRefresh() {
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
            refreshing = false;
        }
    }
    protected abstract void updateLoadingState(boolean needAni);

    /**
     * Page 1 with 10 items shows content and sets page to 2 without ending load-more. A following
     * page with 3 items ends load-more because 3 is below 10, and page still advances. Page 1 with
     * 0 items shows the empty view and keeps page at 1.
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
        // Resetting page here sends the refreshed result through the first-page branch of
        // onDataLoaded.
        refreshing = true;
        page = 1;
        swipeRefresh.setRefreshing(true);
    }
}
