/*
 * Exposes the activity_coupon_detail views as final, non-null fields set once by the protected
 * constructor. ActivityCouponDetailBindingImpl passes in the back and search images and the
 * recycler view found in the layout.
 */
package com.zentetor.module_coupon.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

/**
 * Views of activity_coupon_detail: back and search buttons over the coupon list.
 */
public abstract class ActivityCouponDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityCouponDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivSearch, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
  }
}
