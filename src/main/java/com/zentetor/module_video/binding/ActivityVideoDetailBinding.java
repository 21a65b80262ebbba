/*
 * Holds non-null references to the views of the video detail screen: the back button, the collect,
 * comment and share buttons, a divider, the auto-loading list and the comment bar with its text.
 * The constructor passes the component, root and field count to ViewDataBinding and stores each
 * view.
 */
package com.zentetor.module_video.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;
import com.example.fansonlib.widget.textview.TextViewDrawable;

public abstract class ActivityVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextViewDrawable ivCollect;

  @NonNull
  public final TextViewDrawable ivComment;

  @NonNull
  public final TextViewDrawable ivShare;

  @NonNull
  public final View line2;

  @NonNull
  public final AutoLoadRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final TextView tvComment;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the detail
   * implementation passes 0.
   */
  protected ActivityVideoDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextViewDrawable ivCollect, TextViewDrawable ivComment,
      TextViewDrawable ivShare, View line2, AutoLoadRecyclerView recyclerView,
      RelativeLayout rlComment, TextView tvComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivShare = ivShare;
    this.line2 = line2;
    this.recyclerView = recyclerView;
    this.rlComment = rlComment;
    this.tvComment = tvComment;
  }
}
