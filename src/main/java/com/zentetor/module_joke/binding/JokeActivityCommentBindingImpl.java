/*
 * Builds the joke_activity_comment binding over a LinearLayout root. mapBindings fills 3 slots: 0
 * is the root, 1 the included toolbar's binding and 2 fl_comment_main. Calls to invalidate, check
 * or run bindings are passed on to layoutToolbar, since that included layout keeps its own binding
 * state.
 */
package com.zentetor.module_joke.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class JokeActivityCommentBindingImpl extends JokeActivityCommentBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 3 matches the slot count given to mapBindings below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        // The toolbar include under the root (slot 0) receives slot 1, so bindings[1] is cast to
        // ToolbarBinding.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {com.zentetor.module_joke.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zentetor.module_joke.R.id.fl_comment_main, 2);
    }

    public JokeActivityCommentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private JokeActivityCommentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.solvotec.lib_common.binding.ToolbarBinding) bindings[1]
            );
        // Slot 0 is the root; if the layout's top element were not a LinearLayout, this cast would
        // throw ClassCastException.
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L replaces the all-ones start value, marking one pending rebind until
                // executeBindings zeroes it.
                mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind also makes this binding report pending work.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout mRootView;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar);
    }
}
