/*
 * Binds a layout whose root ConstraintLayout includes the toolbar layout, resolving seven slots
 * through mapBindings; the root and five views go to WalletBinding while the toolbar's binding
 * stays private here. Dirty state spans both bindings: invalidateAll() marks this one and the
 * toolbar, hasPendingBindings() is true if either is pending, and executeBindings() clears this
 * flag and then runs the toolbar's pending bindings.
 */
package com.zentetor.test.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvotec.lib_common.binding.ToolbarBinding;
import com.zentetor.test.R;

public class WalletBindingImpl extends WalletBinding    {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    static {
        // Seven slots: 0 the root, 1 the toolbar binding, 2 to 6 the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                7);
        // The include sits inside the root (slot 0) and its binding goes to slot 1, which the
        // constructor casts to ToolbarBinding.
        sIncludes.setIncludes(
                0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_balance, 2);
        sViewsWithIds.put(R.id.tv_total_revenue, 3);
        sViewsWithIds.put(R.id.tv_balance, 4);
        sViewsWithIds.put(R.id.rl_withdraw, 5);
        sViewsWithIds.put(R.id.rl_history, 6);
    }

    @Nullable
    private final ToolbarBinding layoutToolbar;
    public WalletBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WalletBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots pass in superclass order, so for example rl_history (slot 6) comes before
        // rl_withdraw (slot 5).
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]                , (LinearLayout) bindings[2]                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[5]                , (TextView) bindings[4]                , (TextView) bindings[3]);
        this.container.setTag(null);
        this.layoutToolbar = (ToolbarBinding) bindings[1];
        // Makes this binding the toolbar binding's container; it must follow the assignment just
        // above.
        setContainedBinding(this.layoutToolbar);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marks the toolbar binding dirty as well, so one pass rebinds both.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work after this binding's flag is cleared.
        executeBindingsOn(layoutToolbar);
    }
}
