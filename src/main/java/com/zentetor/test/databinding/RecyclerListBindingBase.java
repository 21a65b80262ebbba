/*
 * Stores the loading state view, the auto-loading RecyclerView and the SwipeRefreshLayout of a
 * list screen, as given by a subclass constructor; the fields are final and never reassigned.
 */
package com.zentetor.test.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class RecyclerListBindingBase extends ViewDataBinding {
  @NonNull
  public final com.example.fansonlib.widget.loadingview.LoadingStateView loadingState;
  @NonNull
  public final com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView recyclerView;
  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
  protected RecyclerListBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int index,
      com.example.fansonlib.widget.loadingview.LoadingStateView loadingState,
      com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView recyclerView,
      android.support.v4.widget.SwipeRefreshLayout swipeRefresh) {
    // The index argument is the local field count handed to ViewDataBinding; the shown subclass
    // passes 0.
    super(bindingComponent, root, index);
    this.loadingState = loadingState;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
