/*
 * Exposes the register layout's views, the root ConstraintLayout among them, as public non-null
 * fields. The constructor passes the listener count to ViewDataBinding and stores each argument as
 * given, with no checks and no child bindings.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentetor.test.widget.PowerfulEditText;

public abstract class RegisterBinding extends ViewDataBinding {
    @NonNull
    public final Button registerButton;

    /**
     * Typed as the project's PowerfulEditText, unlike the username and verification code inputs,
     * which are plain EditText.
     */
    @NonNull
    public final PowerfulEditText passwordInput;

    @NonNull
    public final PowerfulEditText repeatPasswordInput;

    @NonNull
    public final EditText usernameInput;

    @NonNull
    public final EditText verifyCodeInput;

    @NonNull
    public final TextView getCodeText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final View codeDivider;

    @NonNull
    public final View usernameDivider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout loginLayout;

    /**
     * The layout's root view itself, so RegisterBindingImpl uses this field instead of keeping a
     * separate root reference.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View passwordDivider;

    @NonNull
    public final View repeatPasswordDivider;

    @NonNull
    public final View verificationDivider;


    /**
     * RegisterBindingImpl follows this parameter order slot by slot. Five consecutive View
     * parameters are dividers, so swapping two of them still compiles and silently mislabels them.
     */
    protected RegisterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button registerButton
            , PowerfulEditText passwordInput
            , PowerfulEditText repeatPasswordInput
            , EditText usernameInput
            , EditText verifyCodeInput
            , ImageView logoImage
            , View codeDivider
            , View usernameDivider
            , View passwordDivider
            , View repeatPasswordDivider
            , View verificationDivider
            , LinearLayout loginLayout, ConstraintLayout rootLayout
            , TextView titleText
            , TextView getCodeText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.registerButton = registerButton;
        this.passwordInput = passwordInput;
        this.repeatPasswordInput = repeatPasswordInput;
        this.usernameInput = usernameInput;
        this.verifyCodeInput = verifyCodeInput;
        this.logoImage = logoImage;
        this.codeDivider = codeDivider;
        this.usernameDivider = usernameDivider;
        this.passwordDivider = passwordDivider;
        this.repeatPasswordDivider = repeatPasswordDivider;
        this.verificationDivider = verificationDivider;
        this.loginLayout = loginLayout;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.getCodeText = getCodeText;

    }
}
