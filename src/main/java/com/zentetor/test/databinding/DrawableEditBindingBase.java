/*
 * Abstract holder for the name-editing screen: a custom input view plus the binding of an included
 * toolbar layout, both supplied once by a subclass.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.zentetor.test.widget.DrawableEditText;

/**
 * Binding of fragment_modify_name: toolbar and the name input.
 */
public abstract class DrawableEditBindingBase extends ViewDataBinding {
    @NonNull
    public final DrawableEditText editText;
    @NonNull
    public final ToolbarBaseBinding toolbarLayout;

    protected DrawableEditBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , DrawableEditText editText
            , ToolbarBaseBinding toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.toolbarLayout = toolbarLayout;
        // Registers the toolbar as a child of this binding, so a rebind the toolbar requests is
        // routed through this one; EditNameBindingImpl drives it from its own invalidation and
        // execution.
        setContainedBinding(this.toolbarLayout);
    }
}
