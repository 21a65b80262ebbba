/*
 * Binds a layout whose root ScrollView wraps a ConstraintLayout holding an included toolbar,
 * resolving nine slots through mapBindings for BindPhoneBinding2. Dirty state spans two bindings:
 * invalidateAll() marks this one and the toolbar binding, hasPendingBindings() is true if either
 * is pending, and executeBindings() clears its flag and then runs the toolbar's pending bindings.
 * No variables are bound.
 */
package com.zentetor.test.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solvotec.lib_common.binding.ToolbarBinding;
import com.solvotec.shapebuttonlib.ShapeButton;
import com.zentetor.test.R;

public class BindPhoneBindingImpl extends BindPhoneBinding2    {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    static {
        // Nine slots: 0 the root ScrollView, 1 its ConstraintLayout, 2 the included toolbar's
        // binding, and 3 to 8 the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                9);
        // The include lives in the view at slot 1 and its binding is stored in slot 2, which the
        // constructor casts to ToolbarBinding.
        sIncludes.setIncludes(
                1, new String[] {"layout_toolbar"}, new int[] {2}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_qr, 3);
        sViewsWithIds.put(R.id.tv_way1, 4);
        sViewsWithIds.put(R.id.tv_way2, 5);
        sViewsWithIds.put(R.id.tv, 6);
        sViewsWithIds.put(R.id.et_verification, 7);
        sViewsWithIds.put(R.id.btn_confirm, 8);
    }
    @NonNull
    private final ConstraintLayout container;
    @NonNull
    private final ScrollView scrollView;

    public BindPhoneBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BindPhoneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ShapeButton) bindings[8]                , (EditText) bindings[7]                , (ToolbarBinding) bindings[2]
                , (ImageView) bindings[3]                , (TextView) bindings[4]                , (TextView) bindings[5]
                , (TextView) bindings[6]);
        // The two id-less containers at slots 0 and 1 are kept only in this class, not in
        // BindPhoneBinding2.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container = (ConstraintLayout) bindings[1];
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value works here, since only zero versus non-zero is ever tested.
            mDirtyFlags = 0x2L;
        }
        // Marks the included toolbar dirty too, so the next pass rebinds both.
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
        // A pending toolbar change counts as pending here even when this binding's own flag is
        // clear.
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
        executeBindingsOn(layoutToolbar);
    }
}
