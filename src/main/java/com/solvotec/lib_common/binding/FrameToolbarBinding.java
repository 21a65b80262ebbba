/*
 * Abstract binding for a layout with a FrameLayout and an included toolbar. The subclass maps the
 * views and passes them to this constructor.
 */
package com.solvotec.lib_common.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding of activity_webview: the included toolbar above the frame that holds the web view.
 */
public abstract class FrameToolbarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ToolbarBinding includedToolbar;

  protected FrameToolbarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flMain, ToolbarBinding includedToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMain = flMain;
    this.includedToolbar = includedToolbar;
    // Registers the included toolbar binding as contained in this one, so it is treated as part of
    // this binding.
    setContainedBinding(this.includedToolbar);
  }
}
