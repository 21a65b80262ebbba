/*
 * Base for the refreshable-list bindings RefreshListBindingImpl, RefreshRecyclerBinding and
 * RefreshRecyclerPageBinding. Each maps a FrameLayout root and passes its swipe refresh layout,
 * recycler view and loading state view here.
 */
package com.zentetor.test.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;

/**
 * Exposes the three views of a refreshable list. Each field is final and assigned once in the
 * constructor.
 */
public abstract class RefreshListBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final LoadingStateView loadingStateView;
    @NonNull
    public final AutoLoadRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * localFieldCount passes straight to super. The views must arrive in parameter order.
     */
    protected RefreshListBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , LoadingStateView loadingStateView                ,AutoLoadRecyclerView recyclerView                ,SwipeRefreshLayout swipeRefresh) {
        // Each subclass passes its slots in reverse order, 3, 2, 1, because the loading state view
        // comes first here but has the highest slot number.
        super(bindingComponent, root, localFieldCount);
        this.loadingStateView = loadingStateView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;

    }
}
