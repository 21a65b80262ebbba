/*
 * Declares the public views of fragment_modify_sign, a DrawableEditText and an included
 * ToolbarBaseBinding, which a subclass supplies after mapping the layout.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.zentetor.test.widget.DrawableEditText;

/**
 * Binding of fragment_modify_sign: toolbar and the sign input.
 */
public abstract class ToolbarEditBinding extends ViewDataBinding {
    @NonNull
    public final DrawableEditText editText;
    @NonNull
    public final ToolbarBaseBinding toolbar;

    protected ToolbarEditBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , DrawableEditText editText
            , ToolbarBaseBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.toolbar = toolbar;
        // Registering the include as contained makes its rebind requests go through this binding,
        // so one pass on this binding also covers the toolbar.
        setContainedBinding(this.toolbar);
    }
}
