/*
 * Exposes the settings screen's content FrameLayout and its included toolbar binding as public
 * non-null fields. The constructor stores both and then registers the toolbar as a child binding,
 * a step that needs the toolbar field already assigned.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.solvotec.lib_common.binding.ToolbarBinding;

public abstract class SettingMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ToolbarBinding toolbar;


    protected SettingMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FrameLayout container
            , ToolbarBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
    }
}
