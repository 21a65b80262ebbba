/*
 * Holds the views of a screen with a toolbar and four icon-and-label pairs as final public fields:
 * the included toolbar's binding, four ImageViews and four TextViews. A subclass locates them and
 * hands them to the protected constructor, which links the toolbar binding to this one.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvotec.lib_common.binding.ToolbarBinding;

/**
 * toolbar
 */
public abstract class ToolbarIconTextBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final ImageView icon3;
    @NonNull
    public final ImageView icon4;
    /**
     * The icons share one type and the texts share another, so argument order decides which pair
     * each view lands in.
     */
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;

    protected ToolbarIconTextBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding toolbar
        , ImageView icon1
        , ImageView icon2
        , ImageView icon3
        , ImageView icon4
        , TextView text1
        , TextView text2
        , TextView text3
        , TextView text4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Makes this the toolbar's container, so the toolbar's rebind requests route through here.
        setContainedBinding(this.toolbar);
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }

}
