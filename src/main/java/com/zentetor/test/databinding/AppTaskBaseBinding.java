/*
 * Holds the views of an app-task row layout as public final references, so callers reach each
 * widget directly instead of looking it up by id. A subclass finds the views and passes them to
 * the constructor, which hands the binding component, root and observed-field count to
 * ViewDataBinding before storing the views.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AppTaskBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout tags;
    @NonNull
    public final TextView activityTime;
    @NonNull
    public final TextView appName;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView residue;

    /**
     * Arguments are stored in the order given, so a subclass must pass each view in the slot that
     * matches its field; the parameter list, not the layout, decides which view each field names.
     */
    protected AppTaskBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout, ImageView icon, LinearLayout tags, TextView activityTime
        , TextView appName, TextView price, TextView residue) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.tags = tags;
        this.activityTime = activityTime;
        this.appName = appName;
        this.price = price;
        this.residue = residue;
    }

}
