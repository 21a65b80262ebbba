/*
 * Exposes one view of its layout, an included toolbar held as its own ToolbarBinding, and
 * registers that nested binding with this one at construction.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.solvotec.lib_common.binding.ToolbarBinding;

/**
 * Binding of activity_apprentice_benefit: the included toolbar.
 */
public abstract class ApprenticeBenefitBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbar;

    protected ApprenticeBenefitBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // Runs after the field is set, since the call is given that same binding.
        setContainedBinding(this.toolbar);
    }
}
