/*
 * Binds one row to an STaskListBean item. mapBindings fills eight slots and the parent stores the
 * typed views; setTaskItem or invalidateAll then set dirty bits and request a rebind.
 * executeBindings snapshots and clears the bits under a lock and writes only the item's app name,
 * so the countdown, price and other views are not written here. Bit 0x1 marks a new item and bit
 * 0x2 a full refresh.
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

public class TryTaskItemDataBinding extends TryTaskItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Ids for slots 2 to 7; slot 0 is the root layout and slot 1 the app name text, neither
        // listed here.
        viewIds.put(R.id.iv_app_icon, 2);
        viewIds.put(R.id.tv_residue, 3);
        viewIds.put(R.id.ll_tag, 4);
        viewIds.put(R.id.tv_residue_time, 5);
        viewIds.put(R.id.cv_time, 6);
        viewIds.put(R.id.tv_price, 7);
    }
    private long dirtyFlags = -1L;

    public TryTaskItemDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private TryTaskItemDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (com.zentetor.common_ui.widget.countdown.CountdownView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Here root is the field from slot 0, while setRootTag below receives the constructor's
        // View parameter of the same name.
        this.root.setTag(null);
        this.appName.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set, so the first pass writes the app name even
                // with no item set.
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
        // Other ids return false, so callers can tell the variable was not accepted.
        if (BR.taskItem == variableId) {
            setTaskItem((com.zentetor.common_server.bean.TryTaskBean.DataBean.STaskListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTaskItem(@Nullable com.zentetor.common_server.bean.TryTaskBean.DataBean.STaskListBean taskItem) {
        this.taskItem = taskItem;
        synchronized(this) {
            // OR keeps a pending full-refresh bit; notifyPropertyChanged then informs listeners
            // and requestRebind schedules executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.taskItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.zentetor.common_server.bean.TryTaskBean.DataBean.STaskListBean taskItem = this.taskItem;
        java.lang.String appNameTaskItemAppName = null;
        // Example: with a null item and flags 0x2, the name stays null and the text is set to
        // null; after setTaskItem the flags include 0x1 and getAppName is read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (taskItem != null) {
                    // read taskItem.appName
                    appNameTaskItemAppName = taskItem.getAppName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.appName, appNameTaskItemAppName);
        }
    }
}
