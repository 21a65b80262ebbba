/*
 * Gives callers typed, final access to the activity_buy_coupon views. ActivityBuyCouponBindingImpl
 * finds the views and passes them up through the protected constructor, which stores each one
 * once.
 */
package com.zentetor.module_coupon.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.solvotec.lib_common.binding.ToolbarBinding;

/**
 * Views of activity_buy_coupon: toolbar, search box, ad image, and the tabs over their pages.
 */
public abstract class ActivityBuyCouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityBuyCouponBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView etSearch, ImageView ivAd, CommonTabLayout tabLayout, ToolbarBinding toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivAd = ivAd;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    // Registers the included toolbar binding as contained in this one. It comes after the
    // assignment because it is passed the stored field.
    setContainedBinding(this.toolbar);
    this.viewPager = viewPager;
  }
}
