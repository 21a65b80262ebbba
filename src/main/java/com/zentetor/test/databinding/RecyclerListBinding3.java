/*
 * Holds the views of a list screen as final public fields: the included toolbar's binding, a
 * loading-state view, an auto-loading RecyclerView, a SwipeRefreshLayout and a message TextView. A
 * subclass locates them and hands them to the protected constructor, which links the toolbar
 * binding to this one.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;
import com.solvotec.lib_common.binding.ToolbarBinding;

public abstract class RecyclerListBinding3 extends ViewDataBinding {
    // views
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final LoadingStateView loadingState;
    @NonNull
    public final AutoLoadRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView messageText;

    protected RecyclerListBinding3(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding toolbar
        , LoadingStateView loadingState
        , AutoLoadRecyclerView recyclerView
        , SwipeRefreshLayout swipeRefresh
        , TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Sets this binding as the toolbar's container, so rebinds requested by the toolbar route
        // through here.
        setContainedBinding(this.toolbar);
        this.loadingState = loadingState;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.messageText = messageText;
    }

}
