/*
 * Binds the main screen layout. mapBindings puts the root ConstraintLayout at slot 0, the content
 * frame at slot 1 and the bottom navigation at slot 2, and the private constructor hands all three
 * to MainBindingBase. Without variables or observed fields, only mDirtyFlags changes:
 * invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.zentetor.test.R;

public class MainBinding extends MainBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * All bits are set at first, so a pass is pending even before the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  // View ids and their index in the bindings array
  static {
    sViewsWithIds.put(R.id.fl_main, 1);
    sViewsWithIds.put(R.id.navigation, 2);
  }

  public MainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 covers the root plus fl_main and navigation.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ConstraintLayout) bindings[0],
        (FrameLayout) bindings[1],
        (BottomNavigationViewEx) bindings[2]
    );
    rootLayout.setTag(null);
    setRootTag(root);
    // Queues the first rebind only at the end of the constructor, after every field is set and the
    // root is tagged.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Marks the binding pending before requestRebind(); hasPendingBindings() stays true until executeBindings() resets the flags.
    synchronized(this) {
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
  public boolean setVariable(int localFieldId, @Nullable Object object) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view depends on the flags, so the pass ends once they are cleared.
    long dirtyFlags = 0;
    synchronized(this) {
        // Read and reset under one lock, so a concurrent invalidateAll() is not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}
