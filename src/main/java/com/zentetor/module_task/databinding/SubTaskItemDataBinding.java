/*
 * Binds one row to a SlaveListBean item. mapBindings fills seven view slots and the parent stores
 * them; setSubTask or invalidateAll then set a dirty bit and ask for a rebind. executeBindings
 * snapshots and clears the bits under a lock and writes the formatted award text, the only view
 * this class updates. Bit 0x1 means the item changed and bit 0x2 means a full refresh.
 */
package com.zentetor.module_task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.zentetor.module_task.BR;
import com.zentetor.module_task.R;

public class SubTaskItemDataBinding extends SubTaskItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Ids for slots 2 to 6; slot 0 is the root and slot 1, the award text taken from
        // bindings[1], is not listed here.
        viewIds.put(R.id.iv_icon, 2);
        viewIds.put(R.id.tv_task_name, 3);
        viewIds.put(R.id.tv_task_content, 4);
        viewIds.put(R.id.line, 5);
        viewIds.put(R.id.tv_task_progress, 6);
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public SubTaskItemDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private SubTaskItemDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both views were located through their tags during mapping, and the tags are cleared once
        // the references are held.
        this.award.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set, so the first pass writes the award text even
                // before any item is supplied.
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
        if (BR.subTask == variableId) {
            setSubTask((com.zentetor.common_server.bean.SubTaskListBean.DataBean.SlaveListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubTask(@Nullable com.zentetor.common_server.bean.SubTaskListBean.DataBean.SlaveListBean subTask) {
        this.subTask = subTask;
        synchronized(this) {
            // OR keeps a pending full-refresh bit from being dropped by an item change.
            dirtyFlags |= 0x1L;
        }
        // Listeners of this binding hear of the change before the rebind is scheduled.
        notifyPropertyChanged(BR.subTask);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.zentetor.common_server.bean.SubTaskListBean.DataBean.SlaveListBean subTask = this.subTask;
        java.lang.String awardAndroidRes = null;
        int subTaskPrice = 0;


        // Mask 0x3 covers both bits. Example: right after construction the flags are 0x2 and
        // subTask is null, so the price stays 0 and the award string is formatted with 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (subTask != null) {
                    // read subTask.price
                    subTaskPrice = subTask.getPrice();
                }


                // read award.getResources().getString(R.string.award, subTask.price)
                awardAndroidRes = award.getResources().getString(R.string.award, subTaskPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.award, awardAndroidRes);
        }
    }
}
