/*
 * Holds the views of an FAQ screen as final public fields: a banner image, a scroll view, ten
 * ExpandableRelativeLayout sections grouped as task, withdrawal, invite and cheat entries, and the
 * binding of an included toolbar layout. A subclass locates every view and passes it to the
 * protected constructor. The constructor's parameters run in a fixed order unrelated to where the
 * views sit in the layout, so each argument must be matched by position with care.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.solvotec.lib_common.binding.ToolbarBinding;
import com.zentetor.test.widget.ExpandableRelativeLayout;
import com.zentetor.test.widget.FaqScrollView;

public abstract class FaqBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView imgBanner;
    @NonNull
    public final ToolbarBinding toolbar;
    /**
     * Ten expandable sections share this type, so swapping two of these arguments compiles cleanly
     * yet binds the wrong section.
     */
    @NonNull
    public final ExpandableRelativeLayout rlCheat1;
    @NonNull
    public final ExpandableRelativeLayout rlCheat2;
    @NonNull
    public final ExpandableRelativeLayout rlInvite1;
    @NonNull
    public final ExpandableRelativeLayout rlInvite2;
    @NonNull
    public final ExpandableRelativeLayout rlTask1;
    @NonNull
    public final ExpandableRelativeLayout rlTask2;
    @NonNull
    public final ExpandableRelativeLayout rlTask3;
    @NonNull
    public final ExpandableRelativeLayout rlWithdrawal1;
    @NonNull
    public final ExpandableRelativeLayout rlWithdrawal2;
    @NonNull
    public final ExpandableRelativeLayout rlWithdrawal3;
    @NonNull
    public final FaqScrollView scrollView;

    protected FaqBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imgBanner
        , ToolbarBinding toolbar
        , ExpandableRelativeLayout rlCheat1
        , ExpandableRelativeLayout rlCheat2
        , ExpandableRelativeLayout rlInvite1
        , ExpandableRelativeLayout rlInvite2
        , ExpandableRelativeLayout rlTask1
        , ExpandableRelativeLayout rlTask2
        , ExpandableRelativeLayout rlTask3
        , ExpandableRelativeLayout rlWithdrawal1
        , ExpandableRelativeLayout rlWithdrawal2
        , ExpandableRelativeLayout rlWithdrawal3
        , FaqScrollView scrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBanner = imgBanner;
        this.toolbar = toolbar;
        // Registers the toolbar binding as contained here, so its rebind requests route through
        // this binding.
        setContainedBinding(this.toolbar);
        this.rlCheat1 = rlCheat1;
        this.rlCheat2 = rlCheat2;
        this.rlInvite1 = rlInvite1;
        this.rlInvite2 = rlInvite2;
        this.rlTask1 = rlTask1;
        this.rlTask2 = rlTask2;
        this.rlTask3 = rlTask3;
        this.rlWithdrawal1 = rlWithdrawal1;
        this.rlWithdrawal2 = rlWithdrawal2;
        this.rlWithdrawal3 = rlWithdrawal3;
        this.scrollView = scrollView;
    }

}
