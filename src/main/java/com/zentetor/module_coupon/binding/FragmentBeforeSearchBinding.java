/*
 * Exposes the clear button and history list of the before-search fragment as final fields, filled
 * once by a subclass through the protected constructor after it has found the views.
 */
package com.zentetor.module_coupon.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

/**
 * Views of fragment_before_search: the clear-history button and the search history list.
 */
public abstract class FragmentBeforeSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvSearchHistory;

  /**
   * The clear icon comes first and the list second, and callers pass them by position.
   */
  protected FragmentBeforeSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClear, RecyclerView rvSearchHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClear = ivClear;
    this.rvSearchHistory = rvSearchHistory;
  }
}
