/*
 * Holds the views of a registration form as final public fields: username, password,
 * repeat-password and verification-code inputs, their divider lines, the confirm button, back and
 * logo icons, title and get-code texts, and the root ConstraintLayout. A subclass locates each
 * view and passes it through the protected constructor, which only stores the views; there is no
 * included binding.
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
import android.widget.TextView;

import com.zentetor.test.widget.PowerfulEditText;

public abstract class RegisterBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final Button confirmButton;
    /**
     * The two password fields are PowerfulEditText while the username and code fields are plain
     * EditText, so the layout must declare those exact types.
     */
    @NonNull
    public final PowerfulEditText passwordEdit;
    @NonNull
    public final PowerfulEditText repeatPasswordEdit;
    @NonNull
    public final EditText usernameEdit;
    @NonNull
    public final EditText verifyCodeEdit;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView logoIcon;
    /**
     * Five divider views share the plain View type, so swapping their arguments would go unnoticed
     * by the compiler.
     */
    @NonNull
    public final View codeLine;
    @NonNull
    public final View nameLine;
    @NonNull
    public final View passwordLine;
    @NonNull
    public final View repeatPasswordLine;
    @NonNull
    public final View verificationLine;
    /**
     * Unlike the other bindings here, the root layout is a public field set by this constructor,
     * so the subclass passes it in rather than keeping its own copy.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView getCodeText;

    protected RegisterBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button confirmButton
        , PowerfulEditText passwordEdit
        , PowerfulEditText repeatPasswordEdit
        , EditText usernameEdit
        , EditText verifyCodeEdit
        , ImageView backIcon
        , ImageView logoIcon
        , View codeLine
        , View nameLine
        , View passwordLine
        , View repeatPasswordLine
        , View verificationLine
        , ConstraintLayout rootLayout
        , TextView titleText
        , TextView getCodeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.passwordEdit = passwordEdit;
        this.repeatPasswordEdit = repeatPasswordEdit;
        this.usernameEdit = usernameEdit;
        this.verifyCodeEdit = verifyCodeEdit;
        this.backIcon = backIcon;
        this.logoIcon = logoIcon;
        this.codeLine = codeLine;
        this.nameLine = nameLine;
        this.passwordLine = passwordLine;
        this.repeatPasswordLine = repeatPasswordLine;
        this.verificationLine = verificationLine;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.getCodeText = getCodeText;
    }

}
