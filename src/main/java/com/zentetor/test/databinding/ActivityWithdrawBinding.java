/*
 * Holds the views of a withdraw screen, with the title bar held as its own nested ToolbarBinding.
 * The constructor stores each view once and registers the nested binding with this one.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solvotec.lib_common.binding.ToolbarBinding;

/**
 * Binding of activity_withdraw: title bar, amount input, balance hint and the two buttons.
 */
public abstract class ActivityWithdrawBinding extends ViewDataBinding {
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final TextView balanceHint;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ToolbarBinding titleBar;
    @NonNull
    public final TextView withdrawAllButton;

    protected ActivityWithdrawBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , EditText amountInput
            , TextView balanceHint
            , Button submitButton
            , ToolbarBinding titleBar
            , TextView withdrawAllButton) {
        super(bindingComponent, root, localFieldCount);
        this.amountInput = amountInput;
        this.balanceHint = balanceHint;
        this.submitButton = submitButton;
        this.titleBar = titleBar;
        // Makes this binding the container of the toolbar binding, so a rebind the toolbar
        // requests goes through this binding. It comes after the assignment because it is given
        // that same field.
        setContainedBinding(this.titleBar);
        this.withdrawAllButton = withdrawAllButton;
    }
}
