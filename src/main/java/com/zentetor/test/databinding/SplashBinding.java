/*
 * Exposes the splash screen's background ImageView as a public non-null field. The constructor
 * passes the listener count to ViewDataBinding and then stores the view as given.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

public abstract class SplashBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;


    protected SplashBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView backgroundImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
    }
}
