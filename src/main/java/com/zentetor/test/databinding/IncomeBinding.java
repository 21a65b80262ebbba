/*
 * Concrete binding for the withdraw layout variant. The includes table binds a toolbar layout into
 * slot 1, the id table places the amount input, balance hint, withdraw-all control, submit button
 * and content text in slots 2 to 6, and slot 0 is the root LinearLayout. The toolbar is cast to
 * the common library's ToolbarBinding and reached afterwards as titleBar. It is invalidated,
 * checked and executed together with this binding.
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

/**
 * Binding of activity_withdraw2: as activity_withdraw, with the content text in slot 6.
 */
public class IncomeBinding extends ActivityWithdraw2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 7 matches the slot count passed to mapBindings: the root, the toolbar and five ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount_input, 2);
        sViewsWithIds.put(R.id.balance_hint, 3);
        sViewsWithIds.put(R.id.withdraw_all_button, 4);
        sViewsWithIds.put(R.id.submit_button, 5);
        sViewsWithIds.put(R.id.content_text, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private IncomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are not in slot order: slot 5, the submit button, comes third; the toolbar
        // from slot 1 comes fourth; and slot 4, the withdraw-all control, comes fifth and is cast
        // only to TextView.
        super(bindingComponent, root, 1
                , (EditText) bindings[2]
                , (TextView) bindings[3]
                , (Button) bindings[5]
                , (ToolbarBinding) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 0x2 goes with the local field count of 1 passed above; the readers below
            // only test whether the value is nonzero.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work left in the toolbar even when this binding's own flag is clear.
        return titleBar.hasPendingBindings();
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
        // Executes the toolbar after this binding's flag is reset, so both are brought up to date
        // in one pass.
        executeBindingsOn(titleBar);
    }
}
