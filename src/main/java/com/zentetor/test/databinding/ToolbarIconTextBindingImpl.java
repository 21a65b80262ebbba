/*
 * Locates the icon-and-label layout's views and runs its rebinding cycle. Static tables place the
 * included toolbar in slot 1 and eight id-mapped views in slots 2 to 9, and the private
 * constructor casts each slot into the inherited fields. mDirtyFlags is guarded by this object's
 * lock: invalidateAll sets it, and executeBindings clears it and then runs the toolbar's pending
 * bindings.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvotec.lib_common.binding.ToolbarBinding;
import com.zentetor.test.R;

/**
 * toolbar
 */
public class ToolbarIconTextBindingImpl extends ToolbarIconTextBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // Ten slots: root at 0, toolbar include at 1 and ids at 2 to 9. The include sits under the
        // slot-0 view.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        //把include的布局添加进来
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"},
            new int[]{1}, new int[]{R.layout.layout_toolbar});
        // Icons take the even slots and labels the odd ones, pair by pair; for example, iv2 is
        // slot 4 and tv2 is slot 5.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv1, 2);
        viewIdMap.put(R.id.tv1, 3);
        viewIdMap.put(R.id.iv2, 4);
        viewIdMap.put(R.id.tv2, 5);
        viewIdMap.put(R.id.iv3, 6);
        viewIdMap.put(R.id.tv3, 7);
        viewIdMap.put(R.id.iv4, 8);
        viewIdMap.put(R.id.tv4, 9);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ToolbarIconTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    private ToolbarIconTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Icons are passed from slots 2, 4, 6 and 8 and texts from 3, 5, 7 and 9, so icon2
        // receives bindings[4] and text2 receives bindings[5].
        super(bindingComponent, root, 1
                , (ToolbarBinding) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar as well, so a full rebind refreshes both layouts.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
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
            // Taking and zeroing the flags under the lock lets an invalidation that arrives
            // mid-bind schedule a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
