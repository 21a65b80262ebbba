/*
 * Binds the huge task detail layout, which includes the shared toolbar layout as a nested
 * ToolbarBinding. Construction maps eight slots, passes six views with ids to
 * HugeTaskDetailBinding and registers the toolbar binding as contained. Invalidation, pending
 * checks and execution each reach the toolbar as well as this binding's own single dirty bit.
 */
package com.zentetor.module_task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.solvotec.lib_common.binding.ToolbarBinding;
import com.zentetor.module_task.R;

public class FragmentHugeTaskDetailBindingImpl extends HugeTaskDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 0, the root, includes layout_toolbar, whose binding lands in slot 1. The ids below
        // take slots 2 to 7, which gives the size of 8.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_app_icon, 2);
        sViewsWithIds.put(R.id.tv_app_name, 3);
        sViewsWithIds.put(R.id.tv_award, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
        sViewsWithIds.put(R.id.btn_play_huge, 7);
    }
    // views
    @Nullable
    private final ToolbarBinding includedLayout;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentHugeTaskDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHugeTaskDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 7, the download
        // button, comes first.
        super(bindingComponent, root, 0
            , (com.xiaochen.progressroundbutton.AnimDownloadProgressButton) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.support.design.widget.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.support.v4.view.ViewPager) bindings[6]
            );
        // Slot 1 holds the ToolbarBinding that mapBindings created for the include, not a view.
        this.includedLayout = (ToolbarBinding) bindings[1];
        setContainedBinding(this.includedLayout);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, so a full rebind also refreshes the included layout.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding's flag or the toolbar has any; the toolbar check
        // runs outside the lock on this object.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding has nothing of its own to apply, but the included toolbar's bindings run
        // here along with the parent's pass.
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
