/*
 * Holds the logo and text views of a recent-task row, plus the bindable recentTask field that a
 * subclass setter stores and its bind pass reads. Subclasses pass the views to the constructor,
 * which keeps each one in the field at the matching parameter position.
 */
package com.zentetor.test.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentetor.common_server.bean.UserApprenticeIncomeBean;

public abstract class RecentTaskBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView appLogo;
    @NonNull
    public final TextView income;
    @NonNull
    public final TextView appName;
    @NonNull
    public final TextView lastTime;
    @Bindable
    protected UserApprenticeIncomeBean.DataBean.RecentTaskListBean recentTask;

    protected RecentTaskBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView appLogo, TextView income, TextView appName, TextView lastTime) {
        super(bindingComponent, root, localFieldCount);
        this.appLogo = appLogo;
        this.income = income;
        this.appName = appName;
        this.lastTime = lastTime;
    }
}
