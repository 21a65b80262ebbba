/*
 * Holds typed references to three views of a list layout, a loading state view, an auto-loading
 * recycler view and a swipe-refresh container, on top of the data binding base class; a concrete
 * subclass finds the views and hands them to the protected constructor.
 */
package com.zentetor.module_coupon.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;

public abstract class FragmentCouponListBinding extends ViewDataBinding {
  @NonNull
  public final LoadingStateView loadingStateView;

  @NonNull
  public final AutoLoadRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * localFieldCount goes straight to the base class, and the concrete subclass in this module
   * passes 0.
   */
  protected FragmentCouponListBinding(android.databinding.DataBindingComponent bindingComponent, View root,
      int localFieldCount, LoadingStateView loadingStateView, AutoLoadRecyclerView recyclerView,
       SwipeRefreshLayout swipeRefresh) {
    super(bindingComponent, root, localFieldCount);
    this.loadingStateView = loadingStateView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
