/*
 * Abstract holder for the bind-account screen's seven views, which a subclass resolves once and
 * passes up through the constructor. Every field is final and marked non-null, so code can read
 * the fields after construction without checks. BindPhoneBinding fills them all from the slot
 * array that mapBindings builds.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of app_activity_bind_account: back button, phone, password and code inputs, get-code
 * and bind buttons.
 */
public abstract class BindPhoneBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button btnBind;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPasswordConfirm;
    @NonNull
    public final EditText etTel;
    @NonNull
    public final EditText etVerifyCode;
    @NonNull
    public final TextView getCodeText;
    @NonNull
    public final ImageView ivBack;

    /**
     * Parameters follow field order, not slot order. Four EditText parameters sit in a row, so
     * swapping two of them still compiles; keep the subclass's casts aligned with this list.
     */
    protected BindPhoneBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button btnBind
            , EditText etPassword
            , EditText etPasswordConfirm
            , EditText etTel
            , EditText etVerifyCode
            , TextView getCodeText
            , ImageView ivBack) {
        super(bindingComponent, root, localFieldCount);
        this.btnBind = btnBind;
        this.etPassword = etPassword;
        this.etPasswordConfirm = etPasswordConfirm;
        this.etTel = etTel;
        this.etVerifyCode = etVerifyCode;
        this.getCodeText = getCodeText;
        this.ivBack = ivBack;
    }
}
