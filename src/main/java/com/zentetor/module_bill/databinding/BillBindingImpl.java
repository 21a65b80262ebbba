/*
 * Binds activity_bill. mapBindings fills four slots: slot 0 holds the root, slot 1 the included
 * toolbar's binding, and slots 2 and 3 the tab layout and view pager. All four slots go to the
 * base class. Invalidation and pending checks are passed on to the toolbar, and every rebind also
 * runs the toolbar's bindings.
 */
package com.zentetor.module_bill.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zentetor.module_bill.R;

public class BillBindingImpl extends com.zentetor.module_bill.databinding.BillBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for four slots. setIncludes(0, ...) says that the view in slot 0 includes
        // layout_toolbar and that its binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"},
                new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        // The view with id viewpager lands in slot 3 and becomes the viewPager field.
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    public BillBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BillBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (com.solvotec.lib_common.binding.ToolbarBinding) bindings[1]
            , (android.support.design.widget.TabLayout) bindings[2]
            , (android.support.v4.view.ViewPager) bindings[3]
            );
        // rootLayout here is the base-class field already set by super. Only its lookup tag is
        // cleared before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets flag 0x2, passes invalidateAll on to the toolbar, then calls requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class sets, and this code never uses bit 0x1.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated before requestRebind, so its own flags are already set when
        // this binding's pass reaches it.
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while own flags are set or the toolbar's hasPendingBindings returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked outside this lock, and only when this binding's own flags are
        // already zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Clears the flags under the lock. Only the toolbar is handed to executeBindingsOn.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The read and the reset share the lock with invalidateAll, so a concurrent mark set
            // between them is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn((ViewDataBinding)toolbar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, and no flag is set from a field change.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
