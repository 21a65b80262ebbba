/*
 * Holds nineteen views of a task index screen as public final fields. They include an app bar with
 * a collapsing toolbar, constraint layouts, divider views, a nested scroll view, four drawable
 * tabs, text views and a ViewPager. The constructor passes the component, root and local field
 * count to ViewDataBinding, then stores each view once. Nothing else runs, so any mapping or
 * binding work is left to the subclass.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.fansonlib.widget.textview.TextViewDrawable;

/**
 * Binding of app_fragment_task_index: the collapsing header, the four task tabs and their pager.
 */
public abstract class ProfileTabsBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final ConstraintLayout clTab;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolBar;
    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final View lineLeft;
    @NonNull
    public final View lineMiddle;
    @NonNull
    public final View lineRight;
    @NonNull
    public final NestedScrollView nestedScrollView;
    /**
     * Declared after nestedScrollView, and its place in the parameter list is the place the
     * subclass must match.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextViewDrawable tabDrawable2;
    @NonNull
    public final TextViewDrawable tabDrawable3;
    @NonNull
    public final TextViewDrawable tabDrawable4;
    /**
     * tabDrawable1 follows tabDrawable4 in both the field list and the parameter list. A subclass
     * that passed tabs 1 to 4 in numeric order would shift every tab by one.
     */
    @NonNull
    public final TextViewDrawable tabDrawable1;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The parameter order is the contract with the subclass, which must pass its mapped views in
     * exactly this sequence. Several parameters share a type (three Views, four TextViewDrawables,
     * four TextViews), so a swap still compiles but exposes the wrong view under a name.
     */
    protected ProfileTabsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar
            , ConstraintLayout cl
            , ConstraintLayout clTab
            , CollapsingToolbarLayout collapsingToolBar
            , ImageView ivTop
            , View lineLeft
            , View lineMiddle
            , View lineRight
            , NestedScrollView nestedScrollView
            , CoordinatorLayout coordinatorLayout
            , TextViewDrawable tabDrawable2
            , TextViewDrawable tabDrawable3
            , TextViewDrawable tabDrawable4
            , TextViewDrawable tabDrawable1
            , TextView titleText
            , TextView subtitleText
            , TextView valueText
            , TextView footerText
            , ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.cl = cl;
        this.clTab = clTab;
        this.collapsingToolBar = collapsingToolBar;
        this.ivTop = ivTop;
        this.lineLeft = lineLeft;
        this.lineMiddle = lineMiddle;
        this.lineRight = lineRight;
        this.nestedScrollView = nestedScrollView;
        this.coordinatorLayout = coordinatorLayout;
        this.tabDrawable2 = tabDrawable2;
        this.tabDrawable3 = tabDrawable3;
        this.tabDrawable4 = tabDrawable4;
        this.tabDrawable1 = tabDrawable1;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.viewPager = viewPager;
    }
}
