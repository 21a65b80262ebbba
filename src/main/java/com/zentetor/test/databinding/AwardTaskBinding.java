/*
 * Binds a layout that includes a toolbar and holds an image, divider views, task and award text
 * views, a swipe-refresh wrapper, an auto-loading list and a loading-state view, and exposes them
 * through GrowthBinding's fields. The public constructor maps the inflated view tree into a
 * 13-slot array, and the private constructor casts each slot by index into the superclass. The
 * binding has no variables and reacts to no field changes. Its only work is keeping a dirty marker
 * and passing invalidation, pending checks and execution on to the included toolbar binding.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;
import com.solvotec.lib_common.binding.ToolbarBinding;
import com.zentetor.test.R;

public class AwardTaskBinding extends GrowthBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(13);
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slot 0, the root, includes layout_toolbar, and that binding lands in slot 1. The other
        // views take slots 2 to 12 from VIEW_IDS. Every index here must match a cast in the
        // private constructor: for example, loadingStateView is 12 and is read back as
        // bindings[12].
        INCLUDES.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_ad, 2);
        VIEW_IDS.put(R.id.view1, 3);
        VIEW_IDS.put(R.id.line1, 4);
        VIEW_IDS.put(R.id.tv_task_num, 5);
        VIEW_IDS.put(R.id.tv1, 6);
        VIEW_IDS.put(R.id.tv_award, 7);
        VIEW_IDS.put(R.id.tv2, 8);
        VIEW_IDS.put(R.id.view2, 9);
        VIEW_IDS.put(R.id.swipeRefresh, 10);
        VIEW_IDS.put(R.id.recyclerView, 11);
        VIEW_IDS.put(R.id.loadingStateView, 12);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public AwardTaskBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 13, INCLUDES, VIEW_IDS));
    }

    private AwardTaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ToolbarBinding)bindings[1], (ImageView)bindings[2], (View)bindings[4], (LoadingStateView)bindings[12], (AutoLoadRecyclerView)bindings[11], (SwipeRefreshLayout)bindings[10], (TextView)bindings[6], (TextView)bindings[8], (TextView)bindings[7], (TextView)bindings[5], (View)bindings[3], (View)bindings[9]);
        this.rootLayout =(ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks this binding and its toolbar dirty and schedules the first rebind, so the first
        // executeBindings pass also runs the toolbar's bindings.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Same marker that hasPendingBindings() tests and executeBindings() clears.
            this.dirtyFlags = 2;
        }

        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding is clean. The result is then whatever the included
        // toolbar reports about its own pending work.
        return this.toolbarBinding.hasPendingBindings();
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
            // The flags are reset under the lock, so an invalidateAll() that runs after this point stays
            // pending.
            this.dirtyFlags = 0;
        }
        // Only the included toolbar has bindings to run; this layout binds nothing itself.
        executeBindingsOn(this.toolbarBinding);
    }
}
