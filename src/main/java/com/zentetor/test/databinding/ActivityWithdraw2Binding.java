/*
 * Extends the withdraw binding with one extra text view. The first five views go up to the parent
 * constructor, which also registers the title bar as a contained binding, and only contentText is
 * stored here.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solvotec.lib_common.binding.ToolbarBinding;

/**
 * Binding of activity_withdraw2: the withdraw views plus a content text.
 */
public abstract class ActivityWithdraw2Binding extends ActivityWithdrawBinding {
    @NonNull
    public final TextView contentText;

    protected ActivityWithdraw2Binding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , EditText amountInput
            , TextView balanceHint
            , Button submitButton
            , ToolbarBinding titleBar
            , TextView withdrawAllButton
            , TextView contentText) {
        // Passing the shared views up keeps their fields and the title bar wiring in one place.
        super(bindingComponent, root, localFieldCount, amountInput, balanceHint, submitButton, titleBar, withdrawAllButton);
        this.contentText = contentText;
    }
}
