/*
 * Holds the back button, toolbar, confirm and title views of a toolbar layout as public final
 * fields. The constructor stores each view in the field at the same parameter position; a subclass
 * decides which found view goes where.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final TextView title;

    protected ToolbarBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView backButton, Toolbar toolbar, TextView confirm, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.confirm = confirm;
        this.title = title;
    }
}
