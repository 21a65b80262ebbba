/*
 * Exposes the activity_my_coupon views as final fields: the tab bar, the included title bar
 * binding and the view pager, all handed in by ActivityMyCouponBindingImpl's constructor.
 */
package com.zentetor.module_coupon.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.solvotec.lib_common.binding.ToolbarBinding;

/**
 * Views of activity_my_coupon: the included title bar and the tabs over their pages.
 */
public abstract class ActivityMyCouponBinding extends ViewDataBinding {
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ToolbarBinding titleBar;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityMyCouponBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout tabLayout, ToolbarBinding titleBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    // titleBar is assigned first because setContainedBinding is passed the field to attach the
    // included binding to this one.
    setContainedBinding(this.titleBar);
    this.viewPager = viewPager;
  }
}
