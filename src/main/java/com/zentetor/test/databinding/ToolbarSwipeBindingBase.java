/*
 * Exposes the loading view and the included toolbar binding of fragment_message_list as public
 * final fields. ToolbarSwipeBinding finds both in the mapped layout and passes them in, and the
 * constructor links the toolbar to this binding.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.solvotec.lib_common.binding.ToolbarBinding;

/**
 * Binding of fragment_message_list: toolbar and the loading view over the list.
 */
public abstract class ToolbarSwipeBindingBase extends ViewDataBinding {
    @NonNull
    public final LoadingStateView loadingStateView;
    @NonNull
    public final ToolbarBinding toolbar;

    protected ToolbarSwipeBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LoadingStateView loadingStateView
            , ToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        // Both fields are final and set here once, so they always refer to what mapBindings found
        // at build time.
        this.loadingStateView = loadingStateView;
        this.toolbar = toolbar;
        // Makes this binding the container of the toolbar, so rebind requests from the toolbar are
        // routed here and run in this binding's pass.
        setContainedBinding(this.toolbar);
    }
}
