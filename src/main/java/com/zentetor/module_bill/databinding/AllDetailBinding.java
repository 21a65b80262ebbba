/*
 * Holds the three views of a list screen: a loading state view, an auto-loading recycler view and
 * a swipe-refresh container. The subclass finds the views and passes them to the constructor.
 */
package com.zentetor.module_bill.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;

public abstract class AllDetailBinding extends ViewDataBinding {
  @NonNull
  public final LoadingStateView loadingStateView;
  @NonNull
  public final AutoLoadRecyclerView recyclerView;
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;
  /**
   * _localFieldCount goes straight to ViewDataBinding. The implementation passes 0 because it
   * observes no fields.
   */
  protected AllDetailBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LoadingStateView loadingStateView, AutoLoadRecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingStateView = loadingStateView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
