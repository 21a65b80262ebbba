/*
 * Holds the views of an invitation-edit screen as final public fields: a DrawableEditText and the
 * binding of an included toolbar layout. A subclass locates both and hands them to the
 * constructor.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.zentetor.test.widget.DrawableEditText;

public abstract class EditTextToolbarBinding extends ViewDataBinding {
    // views
    @NonNull
    public final DrawableEditText editInvitation;
    @NonNull
    public final ToolbarBaseBinding toolbar;

    protected EditTextToolbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , DrawableEditText editInvitation
        , ToolbarBaseBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editInvitation = editInvitation;
        this.toolbar = toolbar;
        // Registers the toolbar binding as contained in this one, so rebind requests from the
        // toolbar go through this binding.
        setContainedBinding(this.toolbar);
    }

}
