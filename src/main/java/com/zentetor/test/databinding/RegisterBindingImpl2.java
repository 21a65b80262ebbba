/*
 * Locates the registration form's views by id. With no includes, mapBindings fills fifteen slots:
 * the root in 0 and fourteen ids in 1 to 14. The private constructor casts each slot into the
 * matching inherited field, including the root layout itself. mDirtyFlags is guarded by this
 * object's lock; invalidateAll sets it and executeBindings clears it, and nothing is forwarded to
 * any child binding.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentetor.test.R;
import com.zentetor.test.widget.PowerfulEditText;

public class RegisterBindingImpl2 extends RegisterBinding2  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Each id's number is its slot in the bindings array; for example, R.id.tv1 maps to 2 here
        // and so fills titleText. Each binding class keeps its own map, so the same id can hold
        // another slot elsewhere.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_back, 1);
        viewIdMap.put(R.id.tv1, 2);
        viewIdMap.put(R.id.iv_logo, 3);
        viewIdMap.put(R.id.et_username, 4);
        viewIdMap.put(R.id.line_name, 5);
        viewIdMap.put(R.id.et_password, 6);
        viewIdMap.put(R.id.line_password, 7);
        viewIdMap.put(R.id.et_repeat_password, 8);
        viewIdMap.put(R.id.line_repeat_password, 9);
        viewIdMap.put(R.id.et_verify, 10);
        viewIdMap.put(R.id.line_code, 11);
        viewIdMap.put(R.id.tv_get_code, 12);
        viewIdMap.put(R.id.line_verification, 13);
        viewIdMap.put(R.id.btn_confirm, 14);
    }

    private long mDirtyFlags = -1L;

    public RegisterBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen is slot 0 for the root plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }
    private RegisterBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. confirmButton comes first
        // from slot 14 (btn_confirm), and rootLayout comes near the end from slot 0.
        super(bindingComponent, root, 0
                , (Button) bindings[14]
                , (PowerfulEditText) bindings[6]
                , (PowerfulEditText) bindings[8]
                , (EditText) bindings[4]
                , (EditText) bindings[10]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (View) bindings[11]
                , (View) bindings[5]
                , (View) bindings[7]
                , (View) bindings[9]
                , (View) bindings[13]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[12]
        );
        // rootLayout is the inherited field set just above from slot 0, so it is already non-null
        // here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
}
