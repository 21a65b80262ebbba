/*
 * Holds the root FrameLayout of the frame binding as contentFrame. The subclass sets it once, at
 * construction, after mapBindings has found it.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  protected FrameBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
  }
}
