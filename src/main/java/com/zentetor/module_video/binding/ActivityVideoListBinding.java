/*
 * Holds non-null references to the video list screen's included toolbar binding, the loading state
 * view, the auto-loading list and the swipe-to-refresh container. The constructor stores each one
 * after passing the component, root and field count to ViewDataBinding.
 */
package com.zentetor.module_video.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;
import com.solvotec.lib_common.binding.ToolbarBinding;

public abstract class ActivityVideoListBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final LoadingStateView loadingStateView;

  @NonNull
  public final AutoLoadRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  protected ActivityVideoListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar, LoadingStateView loadingStateView, AutoLoadRecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Ties the included toolbar binding to this one as its container, so it is treated as part of
    // this layout's binding.
    setContainedBinding(this.toolbar);
    this.loadingStateView = loadingStateView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
