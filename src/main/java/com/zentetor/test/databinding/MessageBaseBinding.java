/*
 * Holds a message item's layout and text views, plus the bindable message field. The field is
 * protected so that the subclass setter can store into it and its bind pass can read it.
 */
package com.zentetor.test.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.zentetor.common_server.bean.MessageBean;

public abstract class MessageBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView publishTime;
    @NonNull
    public final TextView title;
    @Bindable
    protected MessageBean.DataBean.MessageListBean message;

    protected MessageBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout, TextView content, TextView publishTime, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.content = content;
        this.publishTime = publishTime;
        this.title = title;
    }
}
