/*
 * Binds a layout made of a ViewFlipper and a start button inside a ConstraintLayout root, and
 * passes both views to BaseFlipperBinding. The view tree is mapped into three slots with nothing
 * included. Since there are no variables to bind, the binding keeps only a dirty marker, which
 * invalidateAll sets and executeBindings clears.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewFlipper;

import com.solvotec.shapebuttonlib.ShapeButton;
import com.zentetor.test.R;

public class FlipperBinding extends BaseFlipperBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slot 0 is the root, the flipper takes 1 and the button takes 2; these are the same
        // indices the private constructor casts.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.viewFlipper, 1);
        VIEW_IDS.put(R.id.sb_start, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public FlipperBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 3, INCLUDES, VIEW_IDS));
    }

    private FlipperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields are reserved, which fits an onFieldChange that ignores every
        // change.
        super(bindingComponent, root, 0, (ShapeButton)bindings[2], (ViewFlipper)bindings[1]);
        this.rootLayout =(ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // There is no included binding, so hasPendingBindings() checks only this field.
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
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
        // Nothing is bound here. Clearing the marker is what makes hasPendingBindings return false
        // after a rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
