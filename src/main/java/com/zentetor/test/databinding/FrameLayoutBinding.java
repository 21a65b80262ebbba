/*
 * Holds the single FrameLayout of a container layout as a final public field, supplied by a
 * subclass through the protected constructor; there is no included binding to register.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 自定义的FrameLayoutBinding
 */
public abstract class FrameLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout container;

    protected FrameLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
