/*
 * Binds a LinearLayout-rooted screen that includes a toolbar layout with its own binding.
 * sIncludes places that included binding in a slot of the array, and sViewsWithIds maps the
 * remaining views. The dirty state and every pass are forwarded to the toolbar, so invalidateAll,
 * hasPendingBindings and executeBindings each cover both bindings. The super call declares one
 * local field.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvotec.lib_common.binding.ToolbarBinding;
import com.zentetor.test.R;
import com.zentetor.test.widget.DrawableEditText;

/**
 * Binding of fragment_fill_in_phone: slot 0 the root, slot 1 the included toolbar, slots 2 to 6
 * the views with ids.
 */
public class PhoneVerifyBinding extends PhoneVerifyBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The first 0 names the root view as the view that holds the include. The included binding
        // goes to slot 1, and the size of 7 covers slots 0 to 6.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_old_tel, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_verify, 4);
        sViewsWithIds.put(R.id.btn_get_code, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PhoneVerifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 must match the size given to IncludedLayouts, or the toolbar and view
        // slots would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PhoneVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots arrive in parameter order, with slot 1 cast to ToolbarBinding. If the include
        // produced any other binding type, a ClassCastException is thrown.
        super(bindingComponent, root, 1
                , (Button) bindings[6]
                , (Button) bindings[5]
                , (DrawableEditText) bindings[3]
                , (EditText) bindings[4]
                , (ToolbarBinding) bindings[1]
                , (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2, the bit above the one local field declared in the super call. Any
            // non-zero value still counts as pending.
            mDirtyFlags = 0x2L;
        }
        // Also invalidates the included toolbar, so that it is rebound in the same pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending when this binding's flags are set or when the toolbar still has work of
        // its own.
        return toolbar.hasPendingBindings();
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's flags are cleared.
        executeBindingsOn(toolbar);
    }
}
