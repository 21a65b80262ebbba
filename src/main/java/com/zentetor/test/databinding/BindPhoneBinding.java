/*
 * Concrete binding for the bind-account layout. The static block maps each view id to a slot,
 * mapBindings fills an eight-element array from the inflated root, and the private constructor
 * casts slots 1 to 7 into the base fields while keeping slot 0 as the root LinearLayout. Dirty
 * tracking is a single long guarded by this object's monitor: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, with no expressions evaluated in
 * between.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentetor.test.R;

/**
 * Binding of app_activity_bind_account: slot 0 the root, slots 1 to 7 the views with ids.
 */
public class BindPhoneBinding extends BindPhoneBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay below the size of 8 passed to mapBindings, and slot 0 is already
        // taken by the root.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_tel, 2);
        sViewsWithIds.put(R.id.et_verify_code, 3);
        sViewsWithIds.put(R.id.tv_get_code, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.et_password_confirm, 6);
        sViewsWithIds.put(R.id.btn_bind, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's closing invalidateAll replaces it with 0x1
     * before anything reads it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BindPhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BindPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Mapping example: the first argument, btnBind, reads slot 7, which the static block gives
        // to R.id.btn_bind.
        super(bindingComponent, root, 0
                , (Button) bindings[7]
                , (EditText) bindings[5]
                , (EditText) bindings[6]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root view now that mapping is done, then setRootTag ties root to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    }
}
