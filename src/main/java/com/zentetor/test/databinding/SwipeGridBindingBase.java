/*
 * Exposes the loading view of fragment_browse_user_video as a public final field and passes
 * everything else to ViewDataBinding; SwipeGridBinding finds the view by id and supplies it
 * through this constructor.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.fansonlib.widget.loadingview.LoadingStateView;

/**
 * Binding of fragment_browse_user_video: the loading view over the refreshable list.
 */
public abstract class SwipeGridBindingBase extends ViewDataBinding {
    @NonNull
    public final LoadingStateView loadingStateView;

    protected SwipeGridBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LoadingStateView loadingStateView) {
        super(bindingComponent, root, localFieldCount);
        // Assigned once, so the field always refers to the view that was mapped when the binding
        // was built.
        this.loadingStateView = loadingStateView;
    }
}
