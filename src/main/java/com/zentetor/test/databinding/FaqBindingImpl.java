/*
 * Locates the FAQ layout's views and runs its rebinding cycle. Static tables direct mapBindings to
 * place the included toolbar in slot 1 and twelve views with ids in slots 2 to 13, and the private
 * constructor casts each slot into the inherited fields. mDirtyFlags is guarded by this object's
 * lock. invalidateAll sets it and executeBindings clears it; the only work executeBindings does is
 * run the toolbar's pending bindings.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.solvotec.lib_common.binding.ToolbarBinding;
import com.zentetor.test.R;
import com.zentetor.test.widget.ExpandableRelativeLayout;
import com.zentetor.test.widget.FaqScrollView;

public class FaqBindingImpl extends FaqBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // Fourteen slots: root at 0, included toolbar at 1, and the ids mapped below at 2 through
        // 13.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        //把include的布局添加进来
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"},
            new int[]{1}, new int[]{R.layout.layout_toolbar});
        // Each id's number is its slot in the array that mapBindings returns. Adding a view means
        // adding an entry here, raising the count of 14 given to IncludedLayouts and mapBindings,
        // and casting the new slot in the constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.scroll_view, 2);
        viewIdMap.put(R.id.img_banner, 3);
        viewIdMap.put(R.id.rl_task_1, 4);
        viewIdMap.put(R.id.rl_task_2, 5);
        viewIdMap.put(R.id.rl_task_3, 6);
        viewIdMap.put(R.id.rl_withdrawal_1, 7);
        viewIdMap.put(R.id.rl_withdrawal_2, 8);
        viewIdMap.put(R.id.rl_withdrawal_3, 9);
        viewIdMap.put(R.id.rl_invite_1, 10);
        viewIdMap.put(R.id.rl_invite_2, 11);
        viewIdMap.put(R.id.rl_cheat_1, 12);
        viewIdMap.put(R.id.rl_cheat_2, 13);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public FaqBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }
    private FaqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, rlCheat1 is
        // bindings[12] because R.id.rl_cheat_1 maps to 12, and scrollView comes last from slot 2.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (ToolbarBinding) bindings[1]
                , (ExpandableRelativeLayout) bindings[12]
                , (ExpandableRelativeLayout) bindings[13]
                , (ExpandableRelativeLayout) bindings[10]
                , (ExpandableRelativeLayout) bindings[11]
                , (ExpandableRelativeLayout) bindings[4]
                , (ExpandableRelativeLayout) bindings[5]
                , (ExpandableRelativeLayout) bindings[6]
                , (ExpandableRelativeLayout) bindings[7]
                , (ExpandableRelativeLayout) bindings[8]
                , (ExpandableRelativeLayout) bindings[9]
                , (FaqScrollView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Marks the included toolbar dirty too, so a full rebind reaches both layouts.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts; it is checked after leaving the lock.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    //当字段改变的时候执行
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means any invalidation that arrives
            // during binding sets fresh flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
