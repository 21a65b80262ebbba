/*
 * Abstract holder for the reply-list screen's comment bar, loading view and auto-loading list,
 * filled once by a subclass constructor and read-only afterwards.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;

/**
 * Binding of fragment_comment_child: reply list, loading view and the comment bar.
 */
public abstract class CommentListBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView commentContainer;
    @NonNull
    public final LoadingStateView loadingStateView;
    @NonNull
    public final AutoLoadRecyclerView recyclerView;

    /**
     * Parameter order differs from slot order: CommentListBinding passes slot 3 first, then 2,
     * then 1, so a change to either list must keep the casts in step.
     */
    protected CommentListBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView commentContainer
            , LoadingStateView loadingStateView
            , AutoLoadRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.commentContainer = commentContainer;
        this.loadingStateView = loadingStateView;
        this.recyclerView = recyclerView;
    }
}
