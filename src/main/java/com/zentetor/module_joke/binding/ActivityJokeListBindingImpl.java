/*
 * Builds the activity_joke_list binding. One pass of mapBindings over the root fills an 8-slot
 * array, with slot 0 the root and slots 1–7 the views listed in sViewsWithIds, and the private
 * constructor casts each slot into the parent's fields. The layout binds no variables or
 * expressions, so mDirtyFlags only records that a rebind is pending. invalidateAll sets it, and
 * executeBindings clears it and applies nothing.
 */
package com.zentetor.module_joke.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityJokeListBindingImpl extends ActivityJokeListBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indexes read in the constructor; R.id.toolbar goes to slot 1
        // and is read back as bindings[1].
        sViewsWithIds.put(com.zentetor.module_joke.R.id.toolbar, 1);
        sViewsWithIds.put(com.zentetor.module_joke.R.id.iv_toolbar_back, 2);
        sViewsWithIds.put(com.zentetor.module_joke.R.id.tv_toolbar_title, 3);
        sViewsWithIds.put(com.zentetor.module_joke.R.id.td_publish, 4);
        sViewsWithIds.put(com.zentetor.module_joke.R.id.swipeRefresh, 5);
        sViewsWithIds.put(com.zentetor.module_joke.R.id.recyclerView, 6);
        sViewsWithIds.put(com.zentetor.module_joke.R.id.loadingStateView, 7);
    }

    public ActivityJokeListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityJokeListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.example.fansonlib.widget.loadingview.LoadingStateView) bindings[7]
            , (com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView) bindings[6]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[5]
            , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The tag is cleared from the root, and setRootTag records this binding on it.
        this.mRootView = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, leaving one bit set so hasPendingBindings
                // reports true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, change notifications never mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and ignored.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.support.constraint.ConstraintLayout mRootView;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
