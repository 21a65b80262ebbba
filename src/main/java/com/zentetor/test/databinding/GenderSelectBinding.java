/*
 * Binds a gender choice screen whose root LinearLayout holds three option TextViews and an
 * included confirm toolbar that has its own nested binding. The static tables tell mapBindings
 * where each view goes in a five-slot array, and the private constructor casts those slots into
 * the base class fields. Invalidation, the pending check and binding execution each also reach the
 * toolbar binding, so both refresh in one pass.
 */
package com.zentetor.test.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class GenderSelectBinding extends GenderSelectBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includes = new ViewDataBinding.IncludedLayouts(5);
    // The include sits inside the view at slot 0, and its toolbar binding fills slot 1; the three
    // text views then take slots 2 to 4.
    includes.setIncludes(0, new String[] {"layout_toolbar_confirm"},
        new int[] {1},
        new int[] {com.zentetor.test.R.layout.layout_toolbar_confirm});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.zentetor.test.R.id.tv_male, 2);
    viewsWithIds.put(com.zentetor.test.R.id.tv_female, 3);
    viewsWithIds.put(com.zentetor.test.R.id.tv_secrecy, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public GenderSelectBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private GenderSelectBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 covers the nested toolbar. Arguments follow the base parameter order, so
    // slot 3 (tv_female) lands in femaleText and slot 2 (tv_male) in maleText.
    super(bindingComponent, root, 1
        , (com.zentetor.test.databinding.ToolbarBaseBinding) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The toolbar keeps its own dirty flags, so it is invalidated separately before the rebind is
    // scheduled.
    toolbarConfirm.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarConfirm.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings inside this pass, after this binding's flags are
    // cleared.
    executeBindingsOn(toolbarConfirm);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
