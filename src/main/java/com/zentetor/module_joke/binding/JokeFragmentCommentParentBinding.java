/*
 * Typed holder for the six id'd views of joke_fragment_comment_parent, including a swipe-refresh
 * layout, list, loading view and comment bar. JokeFragmentCommentParentBindingImpl finds them in
 * the inflated tree and this constructor stores them unchanged, so each field is set once and
 * stays final.
 */
package com.zentetor.module_joke.binding;

import android.support.annotation.NonNull;

public abstract class JokeFragmentCommentParentBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View line2;
    @NonNull
    public final com.example.fansonlib.widget.loadingview.LoadingStateView loadingStateView;
    @NonNull
    public final com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView recyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final android.widget.TextView tvComment;
    @NonNull
    public final android.view.View viewBottom;
    /**
     * Parameters follow alphabetical field order; the Impl maps tree slots onto them, so for
     * example slot 4 becomes line2.
     */
    protected JokeFragmentCommentParentBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.view.View line2, com.example.fansonlib.widget.loadingview.LoadingStateView loadingStateView, com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView recyclerView, android.support.v4.widget.SwipeRefreshLayout swipeRefresh,
        android.widget.TextView tvComment, android.view.View viewBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line2 = line2;
        this.loadingStateView = loadingStateView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tvComment = tvComment;
        this.viewBottom = viewBottom;
    }
}
