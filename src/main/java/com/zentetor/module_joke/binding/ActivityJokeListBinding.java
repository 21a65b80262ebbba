/*
 * Holds final, non-null references to the seven id'd views of activity_joke_list, so callers reach
 * them as typed fields instead of by lookup. ActivityJokeListBindingImpl finds these views in the
 * inflated tree and passes them up through the constructor, which stores them unchanged.
 */
package com.zentetor.module_joke.binding;

import android.support.annotation.NonNull;

public abstract class ActivityJokeListBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivToolbarBack;
    @NonNull
    public final com.example.fansonlib.widget.loadingview.LoadingStateView loadingStateView;
    @NonNull
    public final com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView recyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final com.example.fansonlib.widget.textview.TextViewDrawable tdPublish;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvToolbarTitle;
    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields;
     * ActivityJokeListBindingImpl passes 0. The argument order here differs from the slot order in
     * the view tree, so the Impl casts each slot to the parameter in that position.
     */
    protected ActivityJokeListBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView ivToolbarBack, com.example.fansonlib.widget.loadingview.LoadingStateView loadingStateView, com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView recyclerView, android.support.v4.widget.SwipeRefreshLayout swipeRefresh, com.example.fansonlib.widget.textview.TextViewDrawable tdPublish,
        android.support.v7.widget.Toolbar toolbar, android.widget.TextView tvToolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivToolbarBack = ivToolbarBack;
        this.loadingStateView = loadingStateView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tdPublish = tdPublish;
        this.toolbar = toolbar;
        this.tvToolbarTitle = tvToolbarTitle;
    }
}
