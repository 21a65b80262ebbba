/*
 * Binds a detail layout of twenty views to TaskDetailBinding. The constructor maps the slots and
 * passes them, cast to their widget types, to the parent, which stores them. setTaskDetail and
 * invalidateAll set dirty bits and request a rebind. executeBindings snapshots and clears those
 * bits under a lock, then writes the detail's app name into appName, the only view it updates. Bit
 * 0x1 marks a new detail and bit 0x2 a full refresh.
 */
package com.zentetor.module_task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zentetor.module_task.BR;
import com.zentetor.module_task.R;

public class TaskDetailActivityBinding extends TaskDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Slots 2 to 19 come from these ids; slot 0 is the CoordinatorLayout root and slot 1 the
        // appName text, neither listed here.
        viewIds.put(R.id.app_bar, 2);
        viewIds.put(R.id.collapsing_tool_bar, 3);
        viewIds.put(R.id.cl, 4);
        viewIds.put(R.id.v_app_detail, 5);
        viewIds.put(R.id.btn_scroll, 6);
        viewIds.put(R.id.tv_award, 7);
        viewIds.put(R.id.tv_progress, 8);
        viewIds.put(R.id.tv_describe, 9);
        viewIds.put(R.id.task_list, 10);
        viewIds.put(R.id.line1, 11);
        viewIds.put(R.id.toolbar2, 12);
        viewIds.put(R.id.iv_toolbar_back, 13);
        viewIds.put(R.id.tv_title_name, 14);
        viewIds.put(R.id.tv_title, 15);
        viewIds.put(R.id.tabLayout, 16);
        viewIds.put(R.id.nestedScrollView, 17);
        viewIds.put(R.id.viewPager, 18);
        viewIds.put(R.id.iv_app_icon, 19);
    }
    private long dirtyFlags = -1L;
    public TaskDetailActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewIds));
    }
    private TaskDetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match TaskDetailBinding's constructor exactly; many arguments share
        // TextView or View, so a swap would compile yet attach the wrong view.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[11]
            , (android.support.v4.widget.NestedScrollView) bindings[17]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.support.design.widget.TabLayout) bindings[16]
            , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[10]
            , (android.support.v7.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[5]
            , (android.support.v4.view.ViewPager) bindings[18]
            );
        // These are the two views located without an id entry, and their tags are cleared once
        // mapping is done.
        this.coordinatorLayout.setTag(null);
        this.appName.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set, so the first pass writes the app name even
                // when no detail has been supplied.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this binding does not hold that
        // variable.
        if (BR.taskDetail == variableId) {
            setTaskDetail((com.zentetor.common_server.bean.TaskDetailBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTaskDetail(@Nullable com.zentetor.common_server.bean.TaskDetailBean.DataBean taskDetail) {
        this.taskDetail = taskDetail;
        synchronized(this) {
            // OR keeps any pending full-refresh bit; notifyPropertyChanged then informs listeners
            // and requestRebind schedules executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.taskDetail);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String appNameTaskDetailAppName = null;
        com.zentetor.common_server.bean.TaskDetailBean.DataBean taskDetail = this.taskDetail;
        // Either bit triggers the read. Example: with a detail set after construction, the flags
        // are 0x3 and getAppName's result is written; with a null detail the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {




                if (taskDetail != null) {
                    // read taskDetail.appName
                    appNameTaskDetailAppName = taskDetail.getAppName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.appName, appNameTaskDetailAppName);
        }
    }
}
