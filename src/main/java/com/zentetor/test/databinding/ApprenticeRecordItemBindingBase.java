/*
 * Keeps final references to the ten views of one apprentice record row, together with a record
 * field that data binding can observe, all passed in through a single constructor. A concrete
 * subclass finds the views and calls this constructor. The ViewDataBinding base handles rebinding,
 * so this class only stores what it receives, and each view reference stays fixed for the life of
 * the binding.
 */
package com.zentetor.test.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.zentetor.common_server.bean.MAARecordBean;

public abstract class ApprenticeRecordItemBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView avatarImage;
  @NonNull
  public final android.widget.TextView countText;
  @NonNull
  public final android.widget.TextView dateText;
  @NonNull
  public final View divider;
  @NonNull
  public final com.example.fansonlib.widget.textview.TextViewDrawable moneyText;
  @NonNull
  public final android.widget.TextView nameText;
  @NonNull
  public final android.widget.TextView priceText;
  @NonNull
  public final android.support.constraint.ConstraintLayout rootLayout;
  @NonNull
  public final android.widget.TextView statusText;
  @NonNull
  public final android.widget.TextView timeText;
  @Bindable
  protected MAARecordBean.DataBean.ApprenticeRecordListBean mApprenticeRecord;
  protected ApprenticeRecordItemBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int index,
      android.support.constraint.ConstraintLayout rootLayout, android.widget.ImageView avatarImage,
      View divider, android.widget.TextView nameText, android.widget.TextView timeText,
      com.example.fansonlib.widget.textview.TextViewDrawable moneyText,
      android.widget.TextView statusText, android.widget.TextView priceText,
      android.widget.TextView countText, android.widget.TextView dateText) {
    // The index argument becomes ViewDataBinding's local field count, which is the number of
    // observable fields it tracks.
    super(bindingComponent, root, index);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.divider = divider;
    this.nameText = nameText;
    this.timeText = timeText;
    this.moneyText = moneyText;
    this.statusText = statusText;
    this.priceText = priceText;
    this.countText = countText;
    this.dateText = dateText;
  }
}
