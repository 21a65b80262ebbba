/*
 * Typed holder for the five id'd views of joke_fragment_comment_child, among them the loading
 * state, list and comment bar views. JokeFragmentCommentChildBindingImpl finds them in the tree,
 * and the constructor stores them as given.
 */
package com.zentetor.module_joke.binding;

import android.support.annotation.NonNull;

public abstract class JokeFragmentCommentChildBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View line2;
    @NonNull
    public final com.example.fansonlib.widget.loadingview.LoadingStateView loadingStateView;
    @NonNull
    public final com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlComment;
    @NonNull
    public final android.widget.TextView tvComment;
    /**
     * Parameters come in alphabetical field order rather than the slot order of the tree, so the
     * Impl reorders them when casting.
     */
    protected JokeFragmentCommentChildBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.view.View line2, com.example.fansonlib.widget.loadingview.LoadingStateView loadingStateView, com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView recyclerView, android.widget.RelativeLayout rlComment,
        android.widget.TextView tvComment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line2 = line2;
        this.loadingStateView = loadingStateView;
        this.recyclerView = recyclerView;
        this.rlComment = rlComment;
        this.tvComment = tvComment;
    }
}
