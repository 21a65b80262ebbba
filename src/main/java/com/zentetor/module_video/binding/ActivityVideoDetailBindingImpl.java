/*
 * Builds the detail screen binding by having mapBindings collect the root and the eight id-bearing
 * views into an array, then handing those slots to the parent constructor. The screen has no
 * variables or expressions, so the dirty-flag methods only record and clear a single
 * pending-rebind flag under a lock.
 */
package com.zentetor.module_video.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;
import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.zentetor.module_video.R;

public class ActivityVideoDetailBindingImpl extends ActivityVideoDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // View id to slot index in the bindings array; slot 0 is reserved for the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.rl_comment, 2);
        sViewsWithIds.put(R.id.line2, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_comment, 5);
        sViewsWithIds.put(R.id.iv_comment, 6);
        sViewsWithIds.put(R.id.iv_share, 7);
        sViewsWithIds.put(R.id.iv_collect, 8);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts non-zero so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityVideoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityVideoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast matches the slot numbers assigned in sViewsWithIds, e.g. slot 4 is iv_back and
        // slot 8 is iv_collect; changing one without the other breaks the cast.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextViewDrawable) bindings[8]
            , (TextViewDrawable) bindings[6]
            , (TextViewDrawable) bindings[7]
            , (View) bindings[3]
            , (AutoLoadRecyclerView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the "layout/..._0" tag the mapper checked, before setRootTag stores this binding
        // on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit stands for everything, since there is nothing finer to track.
                mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared here; the call stores nothing and returns true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Only resets the flags, as there are no expressions to apply to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
