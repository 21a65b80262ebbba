/*
 * Exposes the tab screen's toolbar binding, tab strip and view pager as final public fields. The
 * subclass sets them once.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solvotec.lib_common.binding.ToolbarBinding;
import com.flyco.tablayout.CommonTabLayout;

public abstract class TabBindingBase extends ViewDataBinding {
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final ViewPager viewPager;

  protected TabBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbarBinding, CommonTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    // Links the toolbar binding to this one as its container, so the toolbar's rebind requests run
    // through this binding's pass.
    setContainedBinding(this.toolbarBinding);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
