/*
 * Abstract base that holds a layout's loading-state view and auto-loading list. A subclass such as
 * TaskListBinding finds both views and passes them up through the constructor, and the final
 * fields then never change.
 */
package com.zentetor.module_task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;

public abstract class LoadingRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final LoadingStateView loadingStateView;
    @NonNull
    public final AutoLoadRecyclerView recyclerView;

    /**
     * Views arrive already cast, in the order loading state first, then list.
     */
    protected LoadingRecyclerBinding(DataBindingComponent parent, View root, int localFieldCount,
                                     LoadingStateView loadingStateView, AutoLoadRecyclerView recyclerView) {
        super(parent, root, localFieldCount);
        this.loadingStateView = loadingStateView;
        this.recyclerView = recyclerView;
    }
}
