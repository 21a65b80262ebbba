/*
 * Holds the frame container and the included toolbar's binding for the apprentice screen. The
 * constructor registers the toolbar binding as a child through setContainedBinding, tying the
 * child's bind passes to this binding.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.solvotec.lib_common.binding.ToolbarBinding;

public abstract class ApprenticeBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ToolbarBinding toolbar;

    protected ApprenticeBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout container, ToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);

    }
}
