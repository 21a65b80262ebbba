/*
 * Binds a toolbar layout that declares no variables. The root itself is the Toolbar, three child
 * views are found by id, and the dirty flag only records whether a bind pass is owed.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentetor.test.R;

public class ToolbarBinding extends ToolbarBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The ids fill slots 1 to 3 and the root Toolbar takes slot 0, so mapBindings gets a count
        // of 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_toolbar_back, 1);
        viewsWithIds.put(R.id.tv_toolbar_title, 2);
        viewsWithIds.put(R.id.tv_confirm, 3);
    }

    private long dirtyFlags = -1;

    public ToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root Toolbar; title comes from slot 2 and confirm from slot 3, matching
        // the id table.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (Toolbar) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[2]);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Setting it and calling requestRebind schedules a pass that
                // just clears it.
                dirtyFlags = 0x1L;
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
        // No variables exist, so the value is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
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
    }
}
