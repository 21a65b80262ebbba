/*
 * Links a layout holding an auto-loading list and a loading-state view to typed view references.
 * The constructor maps the inflated tree into three slots, hands the two views to the parent class
 * and requests a first pass. No variables are bound, so the dirty flag only records whether a pass
 * is pending.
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

public class CompletedTaskListBinding extends TabTaskHasCompletedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slot 1 gets the list and slot 2 the loading-state view; slot 0 holds the root layout.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rv_has_completed, 1);
        viewIds.put(R.id.loadingStateView, 2);
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public CompletedTaskListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private CompletedTaskListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Bit 0x1 marks a full refresh and replaces the initial -1, so hasPendingBindings
                // stays true until executeBindings clears it.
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
        // Accepts any id and stores nothing, since this binding holds no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the same lock that invalidateAll takes keeps a request made mid-pass
            // for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
