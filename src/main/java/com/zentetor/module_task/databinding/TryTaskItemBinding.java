/*
 * Abstract base holding a row's root layout, countdown view, icon, tag container, four text views
 * and the bindable taskItem. TryTaskItemDataBinding maps and passes in the views and implements
 * setTaskItem, which drives the app name text.
 */
package com.zentetor.module_task.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentetor.common_server.bean.TryTaskBean;
import com.zentetor.common_ui.widget.countdown.CountdownView;

public abstract class TryTaskItemBinding  extends ViewDataBinding {

    /**
     * The root ConstraintLayout as a field, separate from the constructor's rootView parameter
     * that goes to the parent; the subclass fills this one from slot 0.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CountdownView countdown;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final TextView appName;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView residue;

    // 剩余
    @NonNull
    public final TextView residueTime;

    /**
     * Set through TryTaskItemDataBinding.setTaskItem, which marks the binding dirty; a direct
     * write would not refresh appName.
     */
    @Bindable
    protected TryTaskBean.DataBean.STaskListBean taskItem;

    protected TryTaskItemBinding(DataBindingComponent bindingComponent, View rootView, int localFieldCount
        , ConstraintLayout root
        , CountdownView countdown
        , ImageView appIcon
        , LinearLayout tagLayout
        , TextView appName
        , TextView price
        , TextView residue
        , TextView residueTime
        ) {
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.countdown = countdown;
        this.appIcon = appIcon;
        this.tagLayout = tagLayout;
        this.appName = appName;
        this.price = price;
        this.residue = residue;
        this.residueTime = residueTime;
    }
}
