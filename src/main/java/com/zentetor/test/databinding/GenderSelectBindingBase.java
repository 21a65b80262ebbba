/*
 * Stores the three gender option TextViews and the included toolbar's binding handed in by a
 * subclass, and registers that toolbar binding as contained in this one.
 */
package com.zentetor.test.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class GenderSelectBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView femaleText;
  @NonNull
  public final android.widget.TextView maleText;
  @NonNull
  public final android.widget.TextView secrecyText;
  @NonNull
  public final ToolbarBaseBinding toolbarConfirm;
  protected GenderSelectBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int index,
      ToolbarBaseBinding toolbarConfirm, android.widget.TextView femaleText,
      android.widget.TextView maleText, android.widget.TextView secrecyText) {
    super(bindingComponent, root, index);
    this.toolbarConfirm = toolbarConfirm;
    // Registering makes this binding the toolbar's container, so the toolbar's rebind requests are
    // routed through this parent.
    setContainedBinding(this.toolbarConfirm);
    this.femaleText = femaleText;
    this.maleText = maleText;
    this.secrecyText = secrecyText;
  }
}
