/*
 * Holds every view of a try-task row, including the countdown view and the two shape buttons, as
 * public final fields. It also holds the bindable task field, which a subclass setter stores and
 * its bind pass reads. A subclass locates the ten views and passes them to the constructor, which
 * assigns each one to the field at the same parameter position. A view passed in the wrong slot
 * lands in the wrong field without error, as long as the types match.
 */
package com.zentetor.test.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvotec.shapebuttonlib.ShapeButton;
import com.zentetor.common_server.bean.TryTaskBean;
import com.zentetor.common_ui.widget.countdown.CountdownView;

public abstract class TryTaskBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CountdownView countdown;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout tags;
    @NonNull
    public final ShapeButton abandonButton;
    @NonNull
    public final ShapeButton statusButton;
    @NonNull
    public final TextView appName;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView residue;
    @NonNull
    public final TextView residueTime;
    @Bindable
    protected TryTaskBean.DataBean.STaskListBean task;

    /**
     * Passes the binding component, root and observed-field count to ViewDataBinding before
     * storing the views.
     */
    protected TryTaskBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout, CountdownView countdown, ImageView icon
        , LinearLayout tags, ShapeButton abandonButton, ShapeButton statusButton, TextView appName
        , TextView price, TextView residue, TextView residueTime) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.countdown = countdown;
        this.icon = icon;
        this.tags = tags;
        this.abandonButton = abandonButton;
        this.statusButton = statusButton;
        this.appName = appName;
        this.price = price;
        this.residue = residue;
        this.residueTime = residueTime;
    }
}
