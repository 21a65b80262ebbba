/*
 * Abstract binding for the task activity layout that exposes its root FrameLayout as container;
 * ActivityTaskBindingImpl supplies the view and the binding logic.
 */
package com.zentetor.module_task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ActivityTaskBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected ActivityTaskBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
