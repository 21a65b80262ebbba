/*
 * Gives a plain list screen typed access to four views: loading state, auto-loading list, swipe
 * refresh layout and custom toolbar. A subclass finds them and passes them once to the
 * constructor. The same four types appear in the same order at the start of the concern screen
 * binding's constructor.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;
import com.zentetor.test.widget.MyToolbar;

/**
 * List screen without delete controls: loading state, list, refresh layout and toolbar.
 */
public abstract class ActivityMyPublishBinding extends ViewDataBinding {
  @NonNull
  public final LoadingStateView loadingState;

  @NonNull
  public final AutoLoadRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Subclasses pass these by position, so keep the order in step with SimpleListBinding's casts.
   */
  protected ActivityMyPublishBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LoadingStateView loadingState, AutoLoadRecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh, MyToolbar toolbar) {
    // The fields are final and set only here, so a binding never swaps its views; showing
    // different views needs a new binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingState = loadingState;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }
}
