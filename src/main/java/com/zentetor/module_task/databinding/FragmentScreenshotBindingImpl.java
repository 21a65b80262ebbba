/*
 * Binds the screenshot layout, a NestedScrollView root that wraps a ConstraintLayout including the
 * shared toolbar. The public constructor maps ten slots in one tree walk. The private one hands
 * seven views with ids to FragmentScreenshotBinding, keeps the two container views and the
 * ToolbarBinding privately, and marks everything dirty. Invalidation, pending checks and execution
 * forward to the toolbar, since this binding holds no state beyond one dirty bit.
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

public class FragmentScreenshotBindingImpl extends FragmentScreenshotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits in slot 1, the inner ConstraintLayout rather than the root, and its
        // binding takes slot 2. The ids then take slots 3 to 9, giving 10 slots.
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.td, 3);
        sViewsWithIds.put(R.id.tv1, 4);
        sViewsWithIds.put(R.id.tv2, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.arv_user_info, 7);
        sViewsWithIds.put(R.id.re_upload, 8);
        sViewsWithIds.put(R.id.sb_submit, 9);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @Nullable
    private final ToolbarBinding includedLayout;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView1;

    public FragmentScreenshotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentScreenshotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: slot 7 (arv_user_info) comes first, and slot 3
        // (td) becomes tdView.
        super(bindingComponent, root, 0
            , (com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView) bindings[6]
            , (com.solvotec.shapebuttonlib.ShapeButton) bindings[9]
            , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        // Tags on both container views are cleared before setRootTag ties this binding to the
        // root.
        this.mboundView1.setTag(null);
        this.includedLayout = (ToolbarBinding) bindings[2];
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, so its bindings rerun on the next pass.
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
        // Reports pending work when either this binding or the toolbar has some.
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
        // Only the toolbar's bindings execute; this binding's flags are cleared with nothing to
        // apply.
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
