/*
 * Holds the root constraint layout, an included toolbar binding, a tab layout and a view pager.
 * The constructor stores them in final public fields and registers the toolbar binding as a child
 * of this binding.
 */
package com.zentetor.module_bill.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class BillBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final com.solvotec.lib_common.binding.ToolbarBinding toolbar;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ViewPager viewPager;
  /**
   * rootLayout is a public field here. BillBindingImpl passes bindings[0] for it instead of
   * keeping the root privately.
   */
  protected BillBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout,
      com.solvotec.lib_common.binding.ToolbarBinding toolbar, TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    // this.toolbar must be set before setContainedBinding gets it, so keep this order.
    setContainedBinding(this.toolbar);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
