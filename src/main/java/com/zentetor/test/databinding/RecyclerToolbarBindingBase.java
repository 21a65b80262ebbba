/*
 * Holds the included toolbar binding and the three list views of a toolbar list screen, each
 * assigned once by a subclass constructor. The toolbar is registered as a contained binding right
 * after it is assigned, before the other fields are set.
 */
package com.zentetor.test.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class RecyclerToolbarBindingBase extends ViewDataBinding {
  @NonNull
  public final com.example.fansonlib.widget.loadingview.LoadingStateView loadingState;
  @NonNull
  public final com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView recyclerView;
  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final com.solvotec.lib_common.binding.ToolbarBinding toolbar;
  protected RecyclerToolbarBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int index,
      com.solvotec.lib_common.binding.ToolbarBinding toolbar,
      com.example.fansonlib.widget.loadingview.LoadingStateView loadingState,
      com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView recyclerView,
      android.support.v4.widget.SwipeRefreshLayout swipeRefresh) {
    super(bindingComponent, root, index);
    this.toolbar = toolbar;
    // Makes this binding the toolbar's container, so the toolbar's rebind requests are routed
    // through this parent.
    setContainedBinding(this.toolbar);
    this.loadingState = loadingState;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
