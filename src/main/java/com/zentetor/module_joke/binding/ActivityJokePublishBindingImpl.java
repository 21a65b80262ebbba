/*
 * Builds the activity_joke_publish binding, which wraps an included toolbar layout. mapBindings
 * fills 7 slots: 0 is the root, 1 is the toolbar include's binding, and 2–6 are the id'd views.
 * Because the toolbar has its own binding, invalidateAll, hasPendingBindings and executeBindings
 * each pass the call on to layoutToolbar after handling this binding's own flag.
 */
package com.zentetor.module_joke.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityJokePublishBindingImpl extends ActivityJokePublishBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include sits under slot 0, the root, and is tagged "layout_toolbar"; its binding,
        // built for R.layout.layout_toolbar, is placed in slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {com.zentetor.module_joke.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2–6 match the bindings[] indexes cast in the constructor.
        sViewsWithIds.put(com.zentetor.module_joke.R.id.et_content, 2);
        sViewsWithIds.put(com.zentetor.module_joke.R.id.recyclerView, 3);
        sViewsWithIds.put(com.zentetor.module_joke.R.id.tv_text_length, 4);
        sViewsWithIds.put(com.zentetor.module_joke.R.id.line, 5);
        sViewsWithIds.put(com.zentetor.module_joke.R.id.btn_publish, 6);
    }

    public ActivityJokePublishBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityJokePublishBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is this binding's local field count, unlike the 0 passed by layouts without an
        // include.
        super(bindingComponent, root, 1
            , (com.solvotec.shapebuttonlib.ShapeButton) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (com.solvotec.lib_common.binding.ToolbarBinding) bindings[1]
            , (android.view.View) bindings[5]
            , (com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mRootView = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full rebind refreshes its bindings as well.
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
        // Pending work in the toolbar counts as pending here, even when this binding's own flag is
        // clear.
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
    private final android.support.constraint.ConstraintLayout mRootView;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings; this binding has none of its own to apply.
        executeBindingsOn(layoutToolbar);
    }
}
