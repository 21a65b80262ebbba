/*
 * Holds the one view that a subclass maps out of its layout, a LoadingStateView, as a public final
 * field. Before that, it hands the component, root view and local field count to ViewDataBinding.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.fansonlib.widget.loadingview.LoadingStateView;

/**
 * Binding of fragment_my_publish: the loading view over the refreshable list.
 */
public abstract class LoadingListBinding extends ViewDataBinding {
    @NonNull
    public final LoadingStateView loadingStateView;

    /**
     * localFieldCount goes unchanged to super, and LoadingListBindingImpl passes 0 for it.
     */
    protected LoadingListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LoadingStateView loadingStateView) {
        super(bindingComponent, root, localFieldCount);
        this.loadingStateView = loadingStateView;
    }
}
