/*
 * Abstract binding for the ongoing task list layout. It exposes the banner and back-button images,
 * the title, the swipe-refresh container, the auto-loading recycler view and the loading state
 * view as final fields. ActivityOngoingTaskListBindingImpl finds the views and passes them in. The
 * constructor only stores them, so field order here need not match slot order.
 */
package com.zentetor.module_task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;

public abstract class OngoingTaskListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageView btnBack;

  /**
   * Filled from the view with id loadingStateView, slot 6 in the implementation's array.
   */
  @NonNull
  public final LoadingStateView loadingStateView;

  @NonNull
  public final AutoLoadRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvTitle;

  protected OngoingTaskListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView banner, ImageView btnBack, LoadingStateView loadingStateView,
        AutoLoadRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnBack = btnBack;
    this.loadingStateView = loadingStateView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvTitle = tvTitle;
  }
}
