/*
 * Locates the refreshable list layout's views by id alone. With no includes, mapBindings fills
 * eight slots: the root ConstraintLayout in 0 and the seven ids below in 1 to 7. The private
 * constructor casts them into the inherited fields. mDirtyFlags is set by invalidateAll and
 * cleared by executeBindings under this object's lock; there is no child binding, so neither call
 * reaches further.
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

import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;
import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.zentetor.test.R;
import com.zentetor.test.widget.MyToolbar;

public class RecyclerRefreshBindingImpl extends RecyclerRefreshBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // The number stored with each id is its slot. For example, R.id.tv_delete maps to 7, so
        // bindings[7] becomes textDelete.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.swipeRefresh, 2);
        viewIdMap.put(R.id.recyclerView, 3);
        viewIdMap.put(R.id.loadingStateView, 4);
        viewIdMap.put(R.id.v_line, 5);
        viewIdMap.put(R.id.tv_one_key_deletion, 6);
        viewIdMap.put(R.id.tv_delete, 7);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public RecyclerRefreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 is the root plus the seven mapped ids; a new id needs a new slot here and
        // in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private RecyclerRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding observes no fields, matching onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (LoadingStateView) bindings[4]
                , (AutoLoadRecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[2]
                , (MyToolbar) bindings[1]
                , (TextViewDrawable) bindings[7]
                , (TextViewDrawable) bindings[6]
                , (View) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    //当字段改变的时候执行
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only clears the flag; nothing is written to any view.
            mDirtyFlags = 0;
        }
    }
}
