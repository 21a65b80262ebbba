/*
 * Abstract base that keeps final references to a row's icon, a plain View, four text views and the
 * bindable subTask item. SubTaskItemDataBinding fills the references and formats the item's price
 * into the award text.
 */
package com.zentetor.module_task.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentetor.common_server.bean.SubTaskListBean;

public abstract class SubTaskItemBinding  extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View line;

    @NonNull
    public final TextView award;

    @NonNull
    public final TextView taskContent;

    @NonNull
    public final TextView taskName;

    @NonNull
    public final TextView taskProgress;

    /**
     * Written by SubTaskItemDataBinding.setSubTask, which also marks the binding dirty; assigning
     * this field directly would not refresh the award text.
     */
    @Bindable
    protected SubTaskListBean.DataBean.SlaveListBean subTask;

    protected SubTaskItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView icon
        , View line
        , TextView award
        , TextView taskContent
        , TextView taskName
        , TextView taskProgress
        ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.line = line;
        this.award = award;
        this.taskContent = taskContent;
        this.taskName = taskName;
        this.taskProgress = taskProgress;
    }
}
