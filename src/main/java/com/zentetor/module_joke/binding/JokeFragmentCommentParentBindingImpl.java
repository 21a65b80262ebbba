/*
 * Builds the joke_fragment_comment_parent binding. One mapBindings pass over the ConstraintLayout
 * root yields 7 slots, with 0 the root and 1–6 the views from sViewsWithIds, which the private
 * constructor casts into the parent's fields. The layout has no variables, so the only state is
 * mDirtyFlags. invalidateAll sets a bit and requests a rebind, hasPendingBindings reports that
 * bit, and executeBindings clears it.
 */
package com.zentetor.module_joke.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class JokeFragmentCommentParentBindingImpl extends JokeFragmentCommentParentBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Tree order gives swipeRefresh slot 1 and tv_comment slot 6; the constructor reads
        // bindings[1] as a SwipeRefreshLayout and bindings[6] as a TextView.
        sViewsWithIds.put(com.zentetor.module_joke.R.id.swipeRefresh, 1);
        sViewsWithIds.put(com.zentetor.module_joke.R.id.recyclerView, 2);
        sViewsWithIds.put(com.zentetor.module_joke.R.id.loadingStateView, 3);
        sViewsWithIds.put(com.zentetor.module_joke.R.id.line2, 4);
        sViewsWithIds.put(com.zentetor.module_joke.R.id.view_bottom, 5);
        sViewsWithIds.put(com.zentetor.module_joke.R.id.tv_comment, 6);
    }

    public JokeFragmentCommentParentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private JokeFragmentCommentParentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (com.example.fansonlib.widget.loadingview.LoadingStateView) bindings[3]
            , (com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            );
        this.mRootView = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        // Records this binding on the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones start value is replaced by one bit, which stays set until
                // executeBindings runs.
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
        // Returns false because nothing here is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.support.constraint.ConstraintLayout mRootView;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is read and reset under the same lock invalidateAll uses, so an invalidation
        // that lands after the reset sets the bit again instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
