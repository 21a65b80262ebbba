/*
 * Holds the four settings TextViews as final fields, set once by the constructor from views a
 * subclass has already found; the base ViewDataBinding is built first with the given root and
 * local field count.
 */
package com.zentetor.test.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class SettingsBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bindWechatText;
  @NonNull
  public final android.widget.TextView clearCacheText;
  @NonNull
  public final android.widget.TextView logoutText;
  @NonNull
  public final android.widget.TextView updateText;
  protected SettingsBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int index,
      android.widget.TextView bindWechatText, android.widget.TextView clearCacheText,
      android.widget.TextView logoutText, android.widget.TextView updateText) {
    super(bindingComponent, root, index);
    this.bindWechatText = bindWechatText;
    this.clearCacheText = clearCacheText;
    this.logoutText = logoutText;
    this.updateText = updateText;
  }
}
