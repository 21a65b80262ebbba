/*
 * Builds the joke_fragment_comment_child binding. mapBindings walks the ConstraintLayout root once
 * into 6 slots, with slot 0 the root and 1–5 the views in sViewsWithIds, and the private
 * constructor casts them into the parent's fields. There are no variables or observed fields, so
 * the dirty flag only marks that a rebind is due. executeBindings clears it without touching any
 * view.
 */
package com.zentetor.module_joke.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class JokeFragmentCommentChildBindingImpl extends JokeFragmentCommentChildBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow tree order: recyclerView is slot 1, so it is read back as bindings[1],
        // while line2 at slot 4 is the first constructor argument.
        sViewsWithIds.put(com.zentetor.module_joke.R.id.recyclerView, 1);
        sViewsWithIds.put(com.zentetor.module_joke.R.id.loadingStateView, 2);
        sViewsWithIds.put(com.zentetor.module_joke.R.id.rl_comment, 3);
        sViewsWithIds.put(com.zentetor.module_joke.R.id.line2, 4);
        sViewsWithIds.put(com.zentetor.module_joke.R.id.tv_comment, 5);
    }

    public JokeFragmentCommentChildBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private JokeFragmentCommentChildBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (com.example.fansonlib.widget.loadingview.LoadingStateView) bindings[2]
            , (com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mRootView = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, after which hasPendingBindings turns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single bit.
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
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids are accepted and ignored.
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
