/*
 * Binds a settings layout whose NestedScrollView root holds four TextViews found by id. These are
 * mapped into five slots and cast into SettingsBindingBase's fields. The layout has no variables,
 * includes or observed fields, so a binding pass only clears its dirty flag.
 */
package com.zentetor.test.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class SettingsBinding extends SettingsBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.zentetor.test.R.id.tv_bind_wechat, 1);
    viewsWithIds.put(com.zentetor.test.R.id.tv_clear_cache, 2);
    viewsWithIds.put(com.zentetor.test.R.id.tv_update, 3);
    viewsWithIds.put(com.zentetor.test.R.id.tv_logout, 4);
  }

  // views
  @NonNull
  private final android.support.v4.widget.NestedScrollView rootScroll;

  public SettingsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private SettingsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order and parameter order differ at the end: slot 4 (tv_logout) fills logoutText before
    // slot 3 (tv_update) fills updateText.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.rootScroll = (android.support.v4.widget.NestedScrollView) bindings[0];
    // Clears the tag mapBindings used to find the root.
    this.rootScroll.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any later call sets the flag back to 0x1L and schedules another pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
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
        // The reset happens inside the lock, so a concurrent invalidateAll either lands before the
        // reset and is consumed, or lands after it and is kept.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
