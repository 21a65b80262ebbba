/*
 * Adds pull-to-refresh, a paged list and a loading/error state view on top of MyBaseVmFragment.
 * createContentView wires the SwipeRefreshLayout and loadData wires the LoadingStateView.
 * initRecyclerView builds the list and its adapter, and it must have run before onPageLoaded,
 * which uses both. The page counter and the refreshing flag tie the flow together. onRefresh
 * resets page to 1, the subclass fetches data and reports the item count to onPageLoaded,
 * onPageLoaded advances page, and the adapter's load-more trigger then asks loadPage for that
 * page.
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
import com.example.fansonlib.base.BaseViewModel;
import com.example.fansonlib.callback.RefreshCallback;
import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.example.fansonlib.widget.loadingview.LoadingViewAnimProvider;
import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;
import com.solvotec.lib_common.Impl.CustomLoadMoreView;
import com.solvotec.lib_common.R;
import com.solvotec.lib_common.animation.LoadAnimation;

public abstract class BaseVmSwipeFragment<VM extends BaseViewModel, D extends ViewDataBinding, A extends BaseQuickAdapter>
        extends MyBaseVmFragment<VM, D> implements SwipeRefreshLayout.OnRefreshListener, RefreshCallback {

    private static final String TAG = BaseVmSwipeFragment.class.getSimpleName();

    private SwipeRefreshLayout swipeRefreshLayout;

    protected LoadingStateView loadingStateView;

    protected AutoLoadRecyclerView recyclerView;
    protected A adapter;

    /**
     * Set by startRefreshing and cleared by stopRefreshing. onPageLoaded passes it to onLoadFinish
     * so a subclass can tell a refresh (replace the list) from a load-more (append to it).
     */
    protected boolean refreshing = false;
    /**
     * The next page number to request. It starts at 1, startRefreshing resets it to 1, and
     * onPageLoaded increments it after every result except an empty first page.
     */
    protected int page = 1;
    protected boolean loadingMore = false;


    @Override
    protected View createContentView(View view, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // initSwipeRefresh looks its view up in rootView, so the base setup runs first. The
        // rootView field is returned, not the view parameter.
        super.createContentView(view, inflater, container, savedInstanceState);
        initSwipeRefresh();
        return rootView;
    }

    @Override
    protected void loadData() {
        super.loadData();
        initLoadingView();
    }


    protected void initSwipeRefresh() {
        // The layout must contain R.id.swipeRefresh, or the next line throws a
        // NullPointerException.
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefresh);
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    protected abstract A createAdapter();

    protected void initRecyclerView() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setOnPauseListenerParams(true, true);
        adapter = createAdapter();
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // The listener is bound to recyclerView so the adapter can ask for more when the list
        // reaches its end. onLoadMore then decides whether a request is made.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                onLoadMore();
            }
        }, recyclerView);
        adapter.openLoadAnimation(new LoadAnimation());
        // With false, the item animation replays each time an item is bound, not only on its first
        // appearance. Each run lasts 500 ms.
        adapter.isFirstOnly(false);
        adapter.setDuration(500);
        recyclerView.setAdapter(adapter);
    }

    private void initLoadingView() {
        loadingStateView = (LoadingStateView) getView(R.id.loadingStateView);
        loadingStateView.setViewSwitchAnimProvider(new LoadingViewAnimProvider());
        loadingStateView.setErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击重新加载按钮动作
                loadingStateView.showLoadingView();
                retryLoad();
            }
        });
    }


    public void stopRefreshing() {
        // The guard only acts while the layout is spinning, and only then is the flag cleared. If
        // the flag was set without the spinner, it stays true.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
            refreshing = false;
        }
    }

    /**
     * Uses 10 as the full-page size. Page 1 with 0 items shows the empty view and page stays at 1.
     * Page 1 with 10 items shows content and page becomes 2. Page 2 with 4 items ends load-more
     * and page becomes 3. A later page with 0 items also ends load-more and still increments page.
     */
    protected void onPageLoaded(int pageSize) {
        if (page == 1 && pageSize == 0) {
            // Passing null clears any rows left from an earlier load.
            adapter.setNewData(null);
            showEmptyView();
            stopRefreshing();
        } else {
            if (pageSize > 0) {
                showContentView();
                recyclerView.loadFinish(null);
                // Called before stopRefreshing resets the flag, so the subclass still sees whether
                // this result came from a refresh.
                onLoadFinish(refreshing);
                adapter.loadMoreComplete();
                if (pageSize < 10) {
                    adapter.loadMoreEnd();
                }
            } else {
                adapter.loadMoreEnd();
            }
            stopRefreshing();
            page++;
        }
    }


    @Override
    public void onRefresh() {
        // The page is reset to 1 before refreshData runs, so the subclass fetches the first page.
        startRefreshing();
        refreshData();
    }


    protected abstract void retryLoad();

    protected abstract void onLoadFinish(boolean isRefreshing);

    protected abstract void refreshData();


    public void startRefreshing() {
        refreshing = true;
        page = 1;
        // swipeRefreshLayout is only set in createContentView, so calling this any earlier throws
        // a NullPointerException.
        swipeRefreshLayout.setRefreshing(true);
    }

    protected abstract void loadPage(int page);

    @Override
    public void onLoadMore() {
        // Load-more only runs once a first page has been handled. While page is 1, data comes from
        // refreshData or the first load. Example: with page at 3, the call is loadPage(3).
        if (page > 1) {
            loadPage(page);
        }
    }
}
