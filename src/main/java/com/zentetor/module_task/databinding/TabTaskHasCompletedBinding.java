/*
 * Abstract binding for the completed task tab that exposes its loading state view and auto-loading
 * recycler view as final fields; the constructor stores them unchanged, and a subclass supplies
 * the views.
 */
package com.zentetor.module_task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;

public abstract class TabTaskHasCompletedBinding extends ViewDataBinding {
  @NonNull
  public final LoadingStateView loadingStateView;

  @NonNull
  public final AutoLoadRecyclerView recyclerView;

  protected TabTaskHasCompletedBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        LoadingStateView loadingStateView, AutoLoadRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingStateView = loadingStateView;
    this.recyclerView = recyclerView;
  }
}
