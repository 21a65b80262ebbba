/*
 * Exposes views of one layout as final fields, among them a ShapeButton, an EditText and the
 * ToolbarBinding of an included toolbar layout. Besides storing what a subclass resolves, the
 * constructor calls setContainedBinding() on the toolbar binding, making this binding its
 * container.
 */
package com.zentetor.test.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvotec.lib_common.binding.ToolbarBinding;
import com.solvotec.shapebuttonlib.ShapeButton;

public abstract class BindPhoneBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final ShapeButton confirmButton;
    @NonNull
    public final EditText verificationEdit;
    @NonNull
    public final ToolbarBinding layoutToolbar;
    @NonNull
    public final ImageView qrImage;
    @NonNull
    public final TextView way1;
    @NonNull
    public final TextView way2;
    @NonNull
    public final TextView tvLabel;
    /**
     * layoutToolbar is a ViewDataBinding rather than a view: the subclass passes the binding built
     * for the included layout, not the included view itself.
     */
    protected BindPhoneBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ShapeButton confirmButton                ,EditText verificationEdit                , ToolbarBinding layoutToolbar
            ,ImageView qrImage                ,TextView way1                ,TextView way2
            ,TextView tvLabel) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.verificationEdit = verificationEdit;
        // setContainedBinding() receives the field just set, so this line must stay after the assignment.
        this.layoutToolbar = layoutToolbar;        setContainedBinding(this.layoutToolbar);

 
        this.qrImage = qrImage;
        this.way1 = way1;
        this.way2 = way2;
        this.tvLabel = tvLabel;

    }
}
