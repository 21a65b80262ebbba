/*
 * Resolves the item layout's views once through mapBindings, hands them to AppItemBinding and
 * keeps only a dirty flag. The constructor calls invalidateAll(), which sets the flag and
 * schedules a rebind; hasPendingBindings() reports the flag and executeBindings() clears it. No
 * variables or observable fields exist, so a rebind changes no view.
 */
package com.zentetor.test.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentetor.test.R;

public class AppItemBindingImpl extends AppItemBinding    {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the bindings array is the root, so the four ids take slots 1 to 4, matching
        // the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_app_icon, 1);
        sViewsWithIds.put(R.id.tv_app_name, 2);
        sViewsWithIds.put(R.id.tv_describe, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
    }
    private long mDirtyFlags = -1;
    public AppItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 is the root plus the four ids; sIncludes is null because no layout is
        // included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]                , (ImageView) bindings[1]                , (TextView) bindings[2]
                , (TextView) bindings[3]                , (TextView) bindings[4]);
        // Clears the tag mapBindings used to identify the root view.
        this.container.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, to queue the first rebind.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and drops the value; there is no field to store it in.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the lock shared with invalidateAll() and hasPendingBindings().
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
