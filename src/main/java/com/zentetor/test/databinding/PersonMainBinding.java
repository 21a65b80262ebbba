/*
 * Holds the person screen's FrameLayout container as a public non-null view reference. The
 * constructor passes the listener count on to ViewDataBinding and then only stores the view.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

public abstract class PersonMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;


    protected PersonMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FrameLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
