/*
 * Exposes the profile layout's views as public non-null fields, so screen code can reach them
 * without lookups. The constructor passes the listener count to ViewDataBinding, stores each
 * argument, and registers the included toolbar binding as a child of this one.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvotec.lib_common.binding.ToolbarBinding;
import com.solvotec.shapebuttonlib.ShapeButton;
import com.flyco.tablayout.CommonTabLayout;

public abstract class ProfileBinding extends ViewDataBinding {
    /**
     * A binding of the included toolbar layout rather than a view. It has its own views and its
     * own pending-binding state.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView fansText;

    @NonNull
    public final TextView followText;

    @NonNull
    public final ShapeButton followStatusButton;

    @NonNull
    public final TextView signTitleText;

    @NonNull
    public final TextView signContentText;

    @NonNull
    public final ImageView userPhoto;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final View line;


    /**
     * The parameter order differs from the field order, and ProfileBindingImpl must pass its array
     * slots in exactly this order. Several parameters share a type, so a swap would still compile
     * and would silently attach the wrong view to a field.
     */
    protected ProfileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ToolbarBinding toolbar
            , ImageView userPhoto
            , View line
            , ShapeButton followStatusButton
            , CommonTabLayout tabLayout
            , TextView fansText
            , TextView followText
            , TextView signContentText
            , TextView signTitleText
            , TextView userNameText
            , View divider
            , ViewPager viewPager

    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // Links the toolbar binding to this one as its container. It must follow the assignment
        // above because it reads the field.
        setContainedBinding(this.toolbar);
        this.userPhoto = userPhoto;
        this.line = line;
        this.followStatusButton = followStatusButton;
        this.tabLayout = tabLayout;
        this.fansText = fansText;
        this.followText = followText;
        this.signContentText = signContentText;
        this.signTitleText = signTitleText;
        this.userNameText = userNameText;
        this.divider = divider;
        this.viewPager = viewPager;
    }
}
