/*
 * Binds fragment_message_list: the root LinearLayout in slot 0, an included layout_toolbar whose
 * binding sits in slot 1, and the view with id loadingStateView in slot 2. Both the loading view
 * and the toolbar go to ToolbarSwipeBindingBase. The binding has no variables or observable
 * fields, but it keeps the toolbar in step: invalidateAll marks both dirty, hasPendingBindings
 * asks both, and executeBindings clears its flags and then runs the toolbar's pending work.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.solvotec.lib_common.binding.ToolbarBinding;
import com.zentetor.test.R;

/**
 * Binding of fragment_message_list: slot 0 the root, slot 1 the included toolbar, slot 2 the
 * loading view.
 */
public class ToolbarSwipeBinding extends ToolbarSwipeBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 is the root containing the include, 1 the layout_toolbar binding, and 2
        // the view registered by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 comes after the include's slot 1, because every slot index needs its own position
        // in the array.
        sViewsWithIds.put(R.id.loadingStateView, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Changed only under this object's lock; invalidateAll in the constructor replaces the
     * all-ones start value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ToolbarSwipeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 must be one more than the highest slot index, which is 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarSwipeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field for the one included binding; the arguments follow the superclass order,
        // which puts slot 2 before slot 1.
        super(bindingComponent, root, 1
                , (LoadingStateView) bindings[2]
                , (ToolbarBinding) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings relied on, then setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so one pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Also invalidates the included toolbar, so a full refresh reaches its views too.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With clean own flags, a dirty toolbar still makes this binding report pending work.
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included toolbar's pending bindings inside this pass; nothing of this layout
        // itself is bound.
        executeBindingsOn(toolbar);
    }
}
