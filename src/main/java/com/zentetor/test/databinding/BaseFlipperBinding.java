/*
 * Abstract binding base that holds the two views a flipper layout exposes, a start button and a
 * ViewFlipper, which a subclass hands in once the views are mapped.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ViewFlipper;

import com.solvotec.shapebuttonlib.ShapeButton;

public abstract class BaseFlipperBinding extends ViewDataBinding {
    @NonNull
    public final ShapeButton sbStart;

    @NonNull
    public final ViewFlipper viewFlipper;

    /**
     * field is passed straight to ViewDataBinding as the count of observed local fields;
     * FlipperBinding passes 0.
     */
    protected BaseFlipperBinding(DataBindingComponent component, View view, int field, ShapeButton shapeButton, ViewFlipper viewFlipper) {
        super(component, view, field);
        this.sbStart = shapeButton;
        this.viewFlipper = viewFlipper;
    }
}
