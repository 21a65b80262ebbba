/*
 * Gives a list screen with delete controls typed access to its views: loading state, auto-loading
 * list, swipe refresh layout, custom toolbar, a divider and two delete buttons. A subclass finds
 * the views and passes them to the protected constructor, which stores each in a final field. No
 * value is bound from variables here.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;
import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.zentetor.test.widget.MyToolbar;

/**
 * List screen with refresh, loading state and delete buttons. Fields are set once in the
 * constructor.
 */
public abstract class ActivityMyConcernBinding extends ViewDataBinding {
  @NonNull
  public final LoadingStateView loadingState;

  @NonNull
  public final AutoLoadRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * This field is declared between toolbar and the buttons, but it is passed last to the
   * constructor, after oneKeyDeleteButton.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextViewDrawable deleteButton;

  @NonNull
  public final TextViewDrawable oneKeyDeleteButton;

  /**
   * Arguments are positional. The two TextViewDrawable buttons share a type, so a swapped subclass
   * call still compiles and binds the wrong button.
   */
  protected ActivityMyConcernBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LoadingStateView loadingState, AutoLoadRecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh, MyToolbar toolbar, TextViewDrawable deleteButton,
      TextViewDrawable oneKeyDeleteButton, View dividerLine) {
    // The base constructor runs first and takes the root and the count of observed fields; the
    // view fields are assigned after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingState = loadingState;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.deleteButton = deleteButton;
    this.oneKeyDeleteButton = oneKeyDeleteButton;
    this.dividerLine = dividerLine;
  }
}
