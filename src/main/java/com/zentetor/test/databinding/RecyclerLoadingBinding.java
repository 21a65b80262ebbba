/*
 * Binds a list screen layout: an included toolbar, a description text, a swipe-refresh wrapper, an
 * auto-loading recycler list and a loading-state view, all handed to RecyclerListBinding3's
 * fields. The public constructor maps the view tree into six slots, and the private constructor
 * casts them by index. With no variables or observed fields, the binding only tracks a dirty
 * marker and passes invalidation, pending checks and execution on to the toolbar binding.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;
import com.solvotec.lib_common.binding.ToolbarBinding;
import com.zentetor.test.R;

public class RecyclerLoadingBinding extends RecyclerListBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Root slot 0 includes layout_toolbar into slot 1. tv_describe is 2, swipeRefresh 3,
        // recyclerView 4 and loadingStateView 5, matching the casts in the super call.
        INCLUDES.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_describe, 2);
        VIEW_IDS.put(R.id.swipeRefresh, 3);
        VIEW_IDS.put(R.id.recyclerView, 4);
        VIEW_IDS.put(R.id.loadingStateView, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public RecyclerLoadingBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 6, INCLUDES, VIEW_IDS));
    }

    private RecyclerLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ToolbarBinding)bindings[1], (LoadingStateView)bindings[5], (AutoLoadRecyclerView)bindings[4], (SwipeRefreshLayout)bindings[3], (TextView)bindings[2]);
        this.rootLayout =(ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }

        // The toolbar is invalidated too, so a rebind refreshes its views as well as this
        // layout's.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding is clean; the toolbar can still be pending on its own.
        return this.toolbar.hasPendingBindings();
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The toolbar is the only part with bindings to execute.
        executeBindingsOn(this.toolbar);
    }
}
