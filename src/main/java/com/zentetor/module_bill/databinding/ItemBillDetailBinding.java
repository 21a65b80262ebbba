/*
 * Holds a card item for one bill detail entry. It keeps the inner constraint layout and three text
 * views as public final fields. It also keeps the bound detail bean in mDetail, which the subclass
 * sets through setDetail and reads when it rebinds.
 */
package com.zentetor.module_bill.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.zentetor.common_server.bean.BillDetailBean;

public abstract class ItemBillDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView completedTimeView;
  @NonNull
  public final TextView priceView;
  @NonNull
  public final TextView contentView;
  @Bindable
  protected BillDetailBean.DataBean.DetailListBean mDetail;
  protected ItemBillDetailBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView completedTimeView,
      TextView priceView, TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.completedTimeView = completedTimeView;
    this.priceView = priceView;
    this.contentView = contentView;
  }
}
