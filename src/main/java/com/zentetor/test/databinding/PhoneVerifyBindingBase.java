/*
 * Holds the views of a phone verification form as public final fields, each set once by the
 * constructor. They are two buttons, a DrawableEditText, an EditText, a TextView and an included
 * ToolbarBinding. The constructor also registers the toolbar as a binding contained in this one.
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
import com.zentetor.test.widget.DrawableEditText;

/**
 * Binding of fragment_fill_in_phone: toolbar, old number, new number and code inputs, and the
 * buttons.
 */
public abstract class PhoneVerifyBindingBase extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnGetCode;
    @NonNull
    public final DrawableEditText etPhone;
    @NonNull
    public final EditText etVerify;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TextView tvOldTel;

    protected PhoneVerifyBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button btnConfirm
            , Button btnGetCode
            , DrawableEditText etPhone
            , EditText etVerify
            , ToolbarBinding toolbar
            , TextView tvOldTel) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnGetCode = btnGetCode;
        this.etPhone = etPhone;
        this.etVerify = etVerify;
        this.toolbar = toolbar;
        // Needs the toolbar field to be assigned first, because it registers that binding as
        // contained here. The subclass then forwards invalidation and execution to it.
        setContainedBinding(this.toolbar);
        this.tvOldTel = tvOldTel;
    }
}
