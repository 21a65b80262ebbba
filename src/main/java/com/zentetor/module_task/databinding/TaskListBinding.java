/*
 * Links a layout with an auto-loading list and a loading-state view to LoadingRecyclerBinding. The
 * constructor maps three slots, passes the two views up, clears the root's tag and requests a
 * first pass. No variables are bound, so the dirty flag only tracks whether a pass is pending.
 */
package com.zentetor.module_task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.zentetor.module_task.R;

public class TaskListBinding extends LoadingRecyclerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Slot 1 holds the list and slot 2 the loading-state view; slot 0 is the root
        // ConstraintLayout.
        viewIds.put(R.id.recyclerView, 1);
        viewIds.put(R.id.loadingStateView, 2);
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public TaskListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private TaskListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the loading-state view first, so slot 2 comes before slot 1 here.
        super(bindingComponent, root, 0
            , (com.example.fansonlib.widget.loadingview.LoadingStateView) bindings[2]
            , (com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and replaces the initial -1, keeping hasPendingBindings
                // true until executeBindings runs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, as there are no variables.
        return true;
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
