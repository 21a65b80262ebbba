/*
 * Finds the views of the invitation-edit layout and runs its rebinding cycle. Static tables tell
 * mapBindings to put the included confirm toolbar in slot 1 and the et_invitation view in slot 2.
 * The private constructor then casts those slots into the inherited fields. mDirtyFlags is read
 * and written under this object's lock: invalidateAll sets it, and executeBindings clears it and
 * then passes control to the toolbar binding.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.zentetor.test.R;
import com.zentetor.test.widget.DrawableEditText;

public class EditTextToolbarBindingImpl extends EditTextToolbarBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // Sized to the three slots: root at 0, included toolbar at 1 and edit field at 2. The
        // include is declared under the root view in slot 0.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        //把include的布局添加进来
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar_confirm"},
            new int[]{1}, new int[]{R.layout.layout_toolbar_confirm});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.et_invitation, 2);
    }

    /**
     * Starts with all bits set, so the binding reads as pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public EditTextToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private EditTextToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The inflated view must hold views of the cast types at these slots, or these casts throw
        // ClassCastException.
        super(bindingComponent, root, 1
                , (DrawableEditText) bindings[2]
                , (ToolbarBaseBinding) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the plain tag that mapBindings reads to find the root. setRootTag then stores
        // this binding on the root view so the binding can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Also marks the included toolbar dirty, so a full rebind covers both layouts.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Hands off to the included toolbar, whose own pending work runs here.
        executeBindingsOn(toolbar);
    }
}
