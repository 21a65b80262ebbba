/*
 * Finds views through mapBindings into a three-slot array: slot 0 is the root LinearLayout, slot 1
 * the included toolbar binding, slot 2 fl_main. There are no variables, so invalidating and
 * rebinding only pass through to the toolbar binding. A single dirty bit records whether this
 * binding needs a pass.
 */
package com.solvotec.lib_common.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solvotec.lib_common.R;

/**
 * Binding of activity_webview: no variables; the included toolbar is bound with it.
 */
public class FrameToolbarBindingImpl extends FrameToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in total. setIncludes(0, ...) says layout_toolbar is included under the view
        // in slot 0 and that its binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // fl_main is found by its id and stored in slot 2.
        sViewsWithIds.put(R.id.fl_main, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FrameToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FrameToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order here follows the slots: bindings[2] is the FrameLayout and bindings[1] is
        // the toolbar binding.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[2]
            , (ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker that the binder reads while mapping views.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks this binding dirty and also invalidates the toolbar, so both rebind on the
                // next pass.
                mDirtyFlags = 0x2L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included toolbar still has work.
        return includedToolbar.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in the same pass.
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
