/*
 * Holds the photo and three text views of a member row as public final references. Subclasses
 * locate the views and pass them to the constructor, which stores each one in the field at the
 * same parameter position.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class MemberBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView userPhoto;
    @NonNull
    public final TextView income;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView relation;

    protected MemberBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView userPhoto, TextView income, TextView name, TextView relation) {
        super(bindingComponent, root, localFieldCount);
        this.userPhoto = userPhoto;
        this.income = income;
        this.name = name;
        this.relation = relation;
    }
}
