/*
 * Binds fragment_browse_user_news: the root FrameLayout in slot 0 and the loadingStateView in slot
 * 1, which goes up to SwipeListBindingBase as its public field. There are no includes, variables
 * or observable fields. A single dirty flag drives the cycle: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.zentetor.test.R;

/**
 * Binding of fragment_browse_user_news: slot 0 the root, slot 1 the loading view.
 */
public class SwipeListBinding extends SwipeListBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the mapped array; the slot numbers here are the indexes the private
        // constructor reads.
        sViewsWithIds.put(R.id.loadingStateView, 1);
    }

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Read and written only inside synchronized blocks; the start value is replaced by
     * invalidateAll during construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SwipeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2 matches the root slot plus the single slot registered by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SwipeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, as no observable value is bound.
        super(bindingComponent, root, 0
                , (LoadingStateView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag was only needed by mapBindings; setRootTag then puts this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures one rebind pass runs after construction.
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
        // Without an included binding, the own flag decides alone.
        return false;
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
            // Nothing is bound, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
