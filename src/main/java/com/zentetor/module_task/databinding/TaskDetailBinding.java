/*
 * Abstract holder of a detail layout's twenty widget references and its bindable taskDetail item.
 * TaskDetailActivityBinding maps the views, passes them into the constructor in declaration order
 * and implements setTaskDetail, which stores the item and schedules the text update. The fields
 * are public and final, so callers read them directly but cannot replace them.
 */
package com.zentetor.module_task.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.zentetor.common_server.bean.TaskDetailBean;

public abstract class TaskDetailBinding  extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Button btnScroll;

    /**
     * Filled from the view with id cl.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    // toolbar 折叠效果
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageView appIcon;

    // toolbar 返回键
    @NonNull
    public final ImageView toolbarBack;

    /**
     * Filled from the view with id line1.
     */
    @NonNull
    public final View line;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Filled from id task_list; despite its name it is a TextViewDrawable, not a list view.
     */
    @NonNull
    public final TextViewDrawable taskList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The one view whose content this binding sets, from taskDetail's app name.
     */
    @NonNull
    public final TextView appName;

    // 赏
    @NonNull
    public final TextView award;

    // 描述
    @NonNull
    public final TextView describe;

    // 进度
    @NonNull
    public final TextView progress;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleName;

    /**
     * Filled from the view with id v_app_detail.
     */
    @NonNull
    public final View appDetailView;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Written by setTaskDetail in the subclass, which also sets the dirty bit; assigning the field
     * elsewhere would leave appName unchanged until another rebind.
     */
    @Bindable
    protected TaskDetailBean.DataBean taskDetail;

    protected TaskDetailBinding(DataBindingComponent parent, View root, int localFieldCount
        , AppBarLayout appBar
        , Button btnScroll
        , ConstraintLayout contentLayout
        , CollapsingToolbarLayout collapsingToolbar
        , ImageView appIcon
        , ImageView toolbarBack
        , View line
        , NestedScrollView nestedScrollView
        , CoordinatorLayout coordinatorLayout
        , TabLayout tabLayout
        , TextViewDrawable taskList
        , Toolbar toolbar
        , TextView appName
        , TextView award
        , TextView describe
        , TextView progress
        , TextView title
        , TextView titleName
        , View appDetailView
        , ViewPager viewPager
        ) {
        // Views are stored exactly as given; the subclass has already cast each slot, so a type
        // mismatch shows up there as a ClassCastException.
        super(parent, root, localFieldCount);
        this.appBar = appBar;
        this.btnScroll = btnScroll;
        this.contentLayout = contentLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.appIcon = appIcon;
        this.toolbarBack = toolbarBack;
        this.line = line;
        this.nestedScrollView = nestedScrollView;
        this.coordinatorLayout = coordinatorLayout;
        this.tabLayout = tabLayout;
        this.taskList = taskList;
        this.toolbar = toolbar;
        this.appName = appName;
        this.award = award;
        this.describe = describe;
        this.progress = progress;
        this.title = title;
        this.titleName = titleName;
        this.appDetailView = appDetailView;
        this.viewPager = viewPager;
    }
    /**
     * Lets code holding only this base type supply the detail; the subclass implementation
     * requests a rebind.
     */
    public abstract void setTaskDetail(@Nullable TaskDetailBean.DataBean taskDetail);
}
