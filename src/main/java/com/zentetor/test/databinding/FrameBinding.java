package com.zentetor.test.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class FrameBinding extends FrameBindingBase {
  @Nullable
  private static final ViewDataBinding.b sIncludes = null;

  /**
   * No ids are mapped, so the only view used is the root at slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public FrameBinding(@Nullable android.databinding.e bindingComponent, @NonNull View root) {
    // 1 is just the root slot, since no other view has an index.
    this(bindingComponent, root, a(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FrameBinding(android.databinding.e bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[0]
    );
    // contentFrame is the root view here, so this clears the root's tag.
    contentFrame.setTag(null);
    a(root);
    c();
  }

  @Override
  public void c() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    f();
  }

  @Override
  public boolean d() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean a(int localFieldId, @Nullable Object object) {
    return true;
  }

  @Override
  protected void b() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}
