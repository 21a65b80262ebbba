/*
 * Builds the register binding. The static block maps fourteen view ids to slots 1 to 14,
 * mapBindings fills a 15-slot array whose slot 0 is the root, and the private constructor passes
 * every slot, root included, to RegisterBinding. No layout is included and there are no
 * expressions. invalidateAll, hasPendingBindings and executeBindings therefore only set, test and
 * clear the dirtyFlags long under this object's lock.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentetor.test.R;
import com.zentetor.test.widget.PowerfulEditText;

public class RegisterBindingImpl extends RegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // runtime
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    public RegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus the fourteen ids in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private RegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows RegisterBinding's parameters, not the slots. For instance, slot
        // 13 (btn_register) comes first as registerButton, and slot 0 is passed as rootLayout.
        super(bindingComponent, root, 0
                , (Button) bindings[13]
                , (PowerfulEditText) bindings[5]
                , (PowerfulEditText) bindings[7]
                , (EditText) bindings[3]
                , (EditText) bindings[9]
                , (ImageView) bindings[2]
                , (View) bindings[10]
                , (View) bindings[4]
                , (View) bindings[6]
                , (View) bindings[8]
                , (View) bindings[12]
                , (LinearLayout) bindings[14]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[11]
        );

        // rootLayout was already set by the super constructor from slot 0, so it can be used here.
        // Its tag is cleared, and this binding is then recorded on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so an invalidateAll that lands after
        // this point leaves a nonzero value and causes a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty

    private long dirtyFlags = 0xffffffffffffffffL;

    static {
        // No includes, so every bound view is a plain view found by its id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv1, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.et_username, 3);
        sViewsWithIds.put(R.id.line_name, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.line_password, 6);
        sViewsWithIds.put(R.id.et_repeat_password, 7);
        sViewsWithIds.put(R.id.line_repeat_password, 8);
        sViewsWithIds.put(R.id.et_verify, 9);
        sViewsWithIds.put(R.id.line_code, 10);
        sViewsWithIds.put(R.id.tv_get_code, 11);
        sViewsWithIds.put(R.id.line_verification, 12);
        sViewsWithIds.put(R.id.btn_register, 13);
        sViewsWithIds.put(R.id.ll_login, 14);
    }

}
