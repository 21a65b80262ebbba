/*
 * Resolves a ConstraintLayout root and three views via mapBindings, passing the three to
 * RecyclerListBinding and keeping the root privately. A single dirty flag is set by
 * invalidateAll() when the constructor runs, reported by hasPendingBindings() and cleared by
 * executeBindings(); no variables are bound, so a rebind does not touch the views.
 */
package com.zentetor.test.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;
import com.zentetor.test.R;

public class RecyclerListBindingImpl extends RecyclerListBinding    {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 in table order; slot 0 is the id-less root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.loadingStateView, 3);
    }

    @NonNull
    private final ConstraintLayout container;
    private long mDirtyFlags = -1;
    public RecyclerListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is loading view, list, refresh layout, so the slots go 3, 2, 1: for
        // example swipeRefresh, mapped to slot 1, is the last argument.
        super(bindingComponent, root, 0
                , (LoadingStateView) bindings[3]                , (AutoLoadRecyclerView) bindings[2]                , (SwipeRefreshLayout) bindings[1]);
        this.container = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.container.setTag(null);
        setRootTag(root);
        // Queues the first rebind once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the lock shared with invalidateAll() and hasPendingBindings().
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
