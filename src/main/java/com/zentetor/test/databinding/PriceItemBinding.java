/*
 * Holds final references to five views of one layout, a ConstraintLayout, an ImageView and three
 * TextViews ending in a price view, so callers use fields instead of id lookups. A subclass
 * resolves and passes the views; this class adds no binding logic.
 */
package com.zentetor.test.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class PriceItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView describe;
    @NonNull
    public final TextView price;
    protected PriceItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout container                ,ImageView icon                ,TextView name
            ,TextView describe            ,TextView price) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.name = name;
        this.describe = describe;
        this.price = price;

    }
}
