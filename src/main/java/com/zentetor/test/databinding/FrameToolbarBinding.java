/*
 * Holds a FrameLayout container and the binding of an included toolbar layout as final public
 * fields. Both are supplied by a subclass that locates them in the inflated view.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.solvotec.lib_common.binding.ToolbarBinding;

/**
 * toolbar
 */
public abstract class FrameToolbarBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ToolbarBinding toolbar;

    protected FrameToolbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
        // Makes this binding the toolbar's container, so the toolbar's rebind requests pass
        // through here.
        setContainedBinding(this.toolbar);
    }

}
