/*
 * Writes a recent task's app name and last time into a row's text views. setRecentTask or
 * setVariable stores the task and sets flag 0x1, invalidateAll sets 0x2, and requestRebind
 * schedules executeBindings, which reads the two strings from the task and writes them out. The
 * logo and income views are held but not filled here.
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
import android.widget.TextView;

import com.zentetor.common_server.bean.UserApprenticeIncomeBean;
import com.zentetor.test.IntConstants;
import com.zentetor.test.R;

public class RecentTaskBinding extends RecentTaskBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 3 and 4 come from ids. Slots 1 and 2 are the app-name and last-time views, found
        // through their binding tags, and slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_app_logo, 3);
        viewsWithIds.put(R.id.tv_income, 4);
    }

    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public RecentTaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private RecentTaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags on the two bound text views after mapBindings has found them.
        this.appName.setTag(null);
        this.lastTime.setTag(null);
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
        // Only IntConstants.SECOND_VALUE is accepted. The value must be a RecentTaskListBean or
        // null, since it is cast before the setter runs.
        if (IntConstants.SECOND_VALUE == variableId) {
            setRecentTask((UserApprenticeIncomeBean.DataBean.RecentTaskListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecentTask(@Nullable UserApprenticeIncomeBean.DataBean.RecentTaskListBean recentTask) {
        this.recentTask = recentTask;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll: 0x2 | 0x1 = 0x3, which passes the 0x3
            // mask, and one pass covers both requests.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(IntConstants.SECOND_VALUE);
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
        // A local copy, so both getters read the same task during the pass.
        UserApprenticeIncomeBean.DataBean.RecentTaskListBean recentTask = this.recentTask;
        String appNameRecentTask = null;
        String lastTimeRecentTask = null;

        // The first block collects the strings and the second writes them. Both test 0x3, so a
        // task change (0x1) or a full refresh (0x2) updates both views.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null task leaves both strings null, and both views are cleared.
                if (recentTask != null) {
                    // read recentTask.appName
                    appNameRecentTask = recentTask.getAppName();
                    // read recentTask.lastTime
                    lastTimeRecentTask = recentTask.getLastTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.appName, appNameRecentTask);
            TextViewBindingAdapter.setText(this.lastTime, lastTimeRecentTask);
        }
    }
}
