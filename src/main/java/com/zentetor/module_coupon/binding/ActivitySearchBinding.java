/*
 * Holds the search screen's views as public final fields, so callers reach them without looking
 * them up. A subclass finds the views and passes them to the protected constructor, which stores
 * each one once; ViewDataBinding keeps the root and the binding state.
 */
package com.zentetor.module_coupon.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of activity_search: the search bar above the frame that holds the before/after fragments.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvSearch;

  /**
   * Arguments arrive by position, so a subclass must pass them in this order: input, frame, back
   * icon, clear icon, search text.
   */
  protected ActivitySearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, FrameLayout flMain, ImageView ivBack, ImageView ivClear, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.flMain = flMain;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.tvSearch = tvSearch;
  }
}
