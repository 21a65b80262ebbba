/*
 * Keeps the main layout's root, its content frame and its bottom navigation bar as final public
 * fields. The subclass sets them once from the mapped views.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public abstract class MainBindingBase extends ViewDataBinding {
  @NonNull
  public final BottomNavigationViewEx bottomNavigation;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Parameters run root, frame, navigation, matching slots 0, 1 and 2 of MainBinding's array.
   */
  protected MainBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout contentFrame,
      BottomNavigationViewEx bottomNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentFrame = contentFrame;
    this.bottomNavigation = bottomNavigation;
  }
}
