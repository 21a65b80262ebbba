/*
 * Abstract holder for the parent comment screen's comment bar and loading view; a subclass passes
 * both once through the constructor, and the fields never change afterwards.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.example.fansonlib.widget.loadingview.LoadingStateView;

/**
 * Binding of fragment_comment_parent: loading view and the comment bar.
 */
public abstract class CommentSwipeBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView commentContainer;
    @NonNull
    public final LoadingStateView loadingStateView;

    /**
     * The comment bar comes before the loading view here, the reverse of the slot numbers
     * CommentSwipeBinding assigns them.
     */
    protected CommentSwipeBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView commentContainer
            , LoadingStateView loadingStateView) {
        super(bindingComponent, root, localFieldCount);
        this.commentContainer = commentContainer;
        this.loadingStateView = loadingStateView;
    }
}
