/*
 * Abstract binding for the screenshot layout that holds final references to its seven views with
 * ids: two AutoLoadRecyclerViews, a re-upload TextView, a ShapeButton, a TextViewDrawable and two
 * plain TextViews. FragmentScreenshotBindingImpl finds these views and passes them to the
 * constructor, which only stores them.
 */
package com.zentetor.module_task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;
import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.solvotec.shapebuttonlib.ShapeButton;

public abstract class FragmentScreenshotBinding extends ViewDataBinding {
  /**
   * Filled from the view with id arv_user_info.
   */
  @NonNull
  public final AutoLoadRecyclerView arvUserInfo;

  @NonNull
  public final TextView reUpload;

  @NonNull
  public final AutoLoadRecyclerView recyclerView;

  @NonNull
  public final ShapeButton sbSubmit;

  /**
   * Filled from the view with id td.
   */
  @NonNull
  public final TextViewDrawable tdView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  protected FragmentScreenshotBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        AutoLoadRecyclerView arvUserInfo, TextView reUpload, AutoLoadRecyclerView recyclerView,
        ShapeButton sbSubmit, TextViewDrawable tdView, TextView tv1, TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arvUserInfo = arvUserInfo;
    this.reUpload = reUpload;
    this.recyclerView = recyclerView;
    this.sbSubmit = sbSubmit;
    this.tdView = tdView;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }
}
