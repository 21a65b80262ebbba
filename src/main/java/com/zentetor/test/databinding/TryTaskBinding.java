/*
 * Fills a try-task row's app name from a task object. setTask or setVariable stores the task and
 * sets flag 0x1, invalidateAll sets 0x2, and executeBindings reads the app name when either bit is
 * set and writes it to the app-name view. The other nine views are only found and exposed through
 * the base class.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvotec.shapebuttonlib.ShapeButton;
import com.zentetor.common_server.bean.TryTaskBean;
import com.zentetor.common_ui.widget.countdown.CountdownView;
import com.zentetor.test.IntConstants;
import com.zentetor.test.R;

public class TryTaskBinding extends TryTaskBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 2 to 9 come from ids. Slot 1 is the app-name view, found through its binding tag,
        // and slot 0 is the root, giving a count of 10.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_app_icon, 2);
        viewsWithIds.put(R.id.tv_residue, 3);
        viewsWithIds.put(R.id.ll_tag, 4);
        viewsWithIds.put(R.id.tv_residue_time, 5);
        viewsWithIds.put(R.id.cv_time, 6);
        viewsWithIds.put(R.id.sb_abandon_task, 7);
        viewsWithIds.put(R.id.sb_status, 8);
        viewsWithIds.put(R.id.tv_price, 9);
    }

    private long dirtyFlags = -1;

    public TryTaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private TryTaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameter order differs from slot order: countdown is slot 6, icon is slot 2,
        // the two buttons are slots 7 and 8, and residueTime is slot 5.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (CountdownView) bindings[6]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[4]
                , (ShapeButton) bindings[7]
                , (ShapeButton) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[5]);
        this.rootLayout.setTag(null);
        // Only the app-name view carries a binding tag, so only it and the root have their tags
        // cleared.
        this.appName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout's variable id is IntConstants.FIRST_VALUE, not the SECOND_VALUE used by the
        // other item bindings, so passing SECOND_VALUE here returns false.
        if (IntConstants.FIRST_VALUE == variableId) {
            setTask((TryTaskBean.DataBean.STaskListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTask(@Nullable TryTaskBean.DataBean.STaskListBean task) {
        this.task = task;
        synchronized(this) {
            // OR keeps a pending 0x2; the flags then hold 0x3, and one pass serves both requests.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(IntConstants.FIRST_VALUE);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A local copy, so the pass reads a single task.
        TryTaskBean.DataBean.STaskListBean task = this.task;
        String appNameTask = null;

        // The mask 0x3 accepts the task flag 0x1 or the refresh flag 0x2; with flags at 0, no view
        // is touched.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null task leaves the name null, which clears the view's text.
                if (task != null) {
                    // read task.appName
                    appNameTask = task.getAppName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.appName, appNameTask);
        }
    }
}
