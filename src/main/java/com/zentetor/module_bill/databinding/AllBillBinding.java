/*
 * Holds an included toolbar binding plus a loading view, a recycler view and a swipe-refresh
 * container. The constructor stores each one in a final public field and registers the toolbar
 * binding as a contained child of this binding.
 */
package com.zentetor.module_bill.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;

public abstract class AllBillBinding extends ViewDataBinding {
  @NonNull
  public final com.solvotec.lib_common.binding.ToolbarBinding toolbar;
  @NonNull
  public final LoadingStateView loadingStateView;
  @NonNull
  public final AutoLoadRecyclerView recyclerView;
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;
  /**
   * toolbar is a whole binding object, not a view, which is why only it is registered as a child.
   * The other three are plain views.
   */
  protected AllBillBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, com.solvotec.lib_common.binding.ToolbarBinding toolbar,
      LoadingStateView loadingStateView, AutoLoadRecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // The field is assigned first because setContainedBinding receives this.toolbar. Swapping the two lines would
    // pass null.
    setContainedBinding(this.toolbar);
    this.loadingStateView = loadingStateView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
